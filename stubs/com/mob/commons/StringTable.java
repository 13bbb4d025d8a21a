// Stand-in for MobTech's hidden string table: holds none of its strings, only a placeholder name per id.
package com.mob.commons;

public class StringTable {
    // 94 names a system property, the others content-provider addresses
    public static String get(int id) {
        return id == 94 ? "stringtable.s" + id : "content://stringtable.s" + id + "/";
    }
}
