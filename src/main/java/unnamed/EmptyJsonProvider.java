/*
 * JsonProvider that builds a new empty JSONObject on each call, so callers may change it freely.
 */
package unnamed;

import org.json.JSONObject;

public final class EmptyJsonProvider implements JsonProvider {
  @Override
  public JSONObject toJson() {
    return new JSONObject();
  }
}
