/*
 * Serializable description of the app an ad reply promotes, held in AdResponse.app.
 */
package app.model.response;

import java.io.Serializable;

public class AppInfo implements Serializable {
    public String name;
    public String packageName;
    // 包名
    public String value;
    // 安装包文件名（不含 .apk）
    public String url;
}
