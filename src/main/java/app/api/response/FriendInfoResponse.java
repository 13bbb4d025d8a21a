/*
 * A fresh instance already has an empty Data with zero counts and an empty friend list, so it can
 * be read without null checks.
 */
package app.api.response;

import app.api.response.bean.Friend;

import java.util.ArrayList;
import java.util.List;

public class FriendInfoResponse {
    public Data data = new Data();

    public static class Data {
        public int friendCount;
        public int activeCount;
        public List<Friend> friends = new ArrayList<>();
    }
}
