/*
 * Declares a single accessor, getAdUnitId, and holds no fields.
 */
package ads.exchange;

public class AdProvider {

    public String getAdUnitId() {
        throw null;
    }

}
