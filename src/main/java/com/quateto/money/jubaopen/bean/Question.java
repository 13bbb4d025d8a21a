/*
 * Model of one quiz question, plus its loader. load reads the questions.json asset fully into
 * memory, parses it as a JSON array and builds one Question per element, in file order. Any read
 * or parse error becomes an IllegalStateException.
 */
package com.quateto.money.jubaopen.bean;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One quiz question: its title, its answers and the index of the right one.
 */
public class Question {
    public String title;
    public List<String> answers = new ArrayList<>();
    /**
     * Index into answers, stored exactly as given in the file.
     */
    public int right;

    // Reads assets/questions.json: [{"title": .., "answers": [..], "right": index}, ..]
    public static List<Question> load(Context context) {
        List<Question> list = new ArrayList<>();
        // try-with-resources closes the asset stream on success and on error.
        try (InputStream in = context.getAssets().open("questions.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads 4 KB at a time until read returns -1, meaning the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Decodes the whole buffer as UTF-8 before parsing.
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Question q = new Question();
                q.title = o.getString("title");
                JSONArray answers = o.getJSONArray("answers");
                for (int j = 0; j < answers.length(); j++) {
                    q.answers.add(answers.getString(j));
                }
                // getInt throws JSONException if right is missing, which is wrapped below.
                q.right = o.getInt("right");
                list.add(q);
            }
        } catch (IOException | JSONException e) {
            // Rethrown unchecked, with the asset name as the message and the cause kept.
            throw new IllegalStateException("questions.json", e);
        }
        return list;
    }
}
