/*
 * Models one node of the feedback menu tree and builds the tree from a JSON array whose objects
 * carry "id", "name" and an optional nested "options" array.
 */
package app.ads.feedback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedbackOption {
  public String id;
  public String name;
  public List<FeedbackOption> options;

  /**
   * 将 JSON 数组解析为 FeedbackOption 列表，解析失败时返回 null
   */
  public static List<FeedbackOption> parseOptions(String optionsStr) {
    try {
      List<FeedbackOption> opts = new ArrayList<FeedbackOption>();
      JSONArray root = new JSONArray(optionsStr);
      int count = root.length();
      for (int i = 0; i < count; i++) {
        JSONObject optionObj = root.optJSONObject(i);
        FeedbackOption feedbackOption = new FeedbackOption();
        feedbackOption.id = optionObj.optString("id");
        feedbackOption.name = optionObj.optString("name");
        // A missing "options" key yields "", which JSONArray can't parse, so the recursive call
        // returns null; that null is what marks a leaf.
        feedbackOption.options = parseOptions(optionObj.optString("options"));
        opts.add(feedbackOption);
      }
      return opts;
    } catch (Exception e) {
      e.printStackTrace();
    } catch (Error error) {
      error.printStackTrace();
    }
    return null;
  }
}
