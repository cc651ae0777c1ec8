/*
 * Abstract result holder: subclasses supply a status plus success and failure JSON.
 */
package unnamed;

import org.json.JSONObject;

public abstract class ResponseData {

    public abstract zm3 getStatus();


    public abstract bb3<JSONObject> getResponseJson() ;

    public abstract bb3<JSONObject> getFailureJson();
}
