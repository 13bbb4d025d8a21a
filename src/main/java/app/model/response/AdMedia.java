/*
 * Serializable media of an ad reply: a page address and an image address.
 */
package app.model.response;

import java.io.Serializable;

public class AdMedia implements Serializable {
    public String htmlUrl;
    public String imageUrl;
}
