/*
 * Serializable download details of an ad: file and package names, plus tracking address lists for
 * download start, download success, install start and install success; each list starts empty, not
 * null.
 */
package app.model.response;

import java.io.Serializable;
import java.util.ArrayList;

public class DownloadInfo implements Serializable {
    public String fileName;
    public String packageName;
    public ArrayList<String> startUrls = new ArrayList<>();
    public ArrayList<String> successUrls = new ArrayList<>();
    public ArrayList<String> installStartUrls = new ArrayList<>();
    public ArrayList<String> installSuccessUrls = new ArrayList<>();
}
