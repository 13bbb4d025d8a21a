/*
 * Serializable deep link of an ad reply, held in AdResponse.deepLink.
 */
package app.model.response;

import java.io.Serializable;

public class DeepLink implements Serializable {
    public String url;
    // 打开成功时上报的地址
    public String value;
}
