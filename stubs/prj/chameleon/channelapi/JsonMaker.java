// Stand-in for the Chameleon channel API: builds the login response handed to the game.
package prj.chameleon.channelapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the six arguments to fixed keys; a JSONException is printed, not thrown.
 */
public class JsonMaker {
    public static JSONObject makeLoginResponse(String uid, String name, String sessionId, String channel,
                                               boolean isLogin, String others) {
        JSONObject response = new JSONObject();
        try {
            response.put("uid", uid);
            response.put("user_name", name);
            response.put("session_id", sessionId);
            response.put("channel", channel);
            response.put("is_login", isLogin);
            response.put("others", others);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
