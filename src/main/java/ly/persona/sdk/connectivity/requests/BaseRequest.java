/*
 * Describes an HTTP request: a base URL, an optional suffix, a verb, headers and query parameters.
 * Subclasses mark fields with RequestField. getUrl joins the base URL, the suffix, "?" and a query
 * string. That string is built by reflection from annotated fields across the class chain, then
 * from urlParamsMap. setRequestProperties copies any stored headers onto an HttpURLConnection and
 * sets the verb from the RequestType constant's name.
 */
package ly.persona.sdk.connectivity.requests;

import android.text.TextUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BaseRequest implements Serializable {

    private static final String TAG = BaseRequest.class.getSimpleName();

    protected String mUrl;

    /**
     * Stays null until initJsonRequestProperties or a subclass fills it; while null,
     * setRequestProperties applies no headers.
     */
    protected Map<String, String> requestProperties;

    protected Map<String, String> urlParamsMap;

    private RequestType mType;

    /**
     * Appended right after mUrl with no separator, so it must carry any slash it needs; null adds
     * nothing.
     */
    private String method;

    @RequestField
    private String action;

    public void setAction(String action){
        this.action=action;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public BaseRequest(String url, RequestType type) {
        this.mUrl = url;
        this.mType = type;
    }

    public BaseRequest(String url, String method, RequestType type) {
        this.mUrl = url;
        this.mType = type;
        this.method = method;

    }

    public BaseRequest setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    public void setUrlParamsMap(Map<String, String> urlParamsMap) {
        this.urlParamsMap = urlParamsMap;
    }

    /**
     * The map is created lazily, and putAll overwrites values for keys already present. After
     * setUrlParamsMap, this writes into the caller's own map.
     */
    public void addUrlParams(Map<String, String> urlParamsMap) {
        if (this.urlParamsMap == null) {
            this.urlParamsMap = new HashMap<>();
        }
        this.urlParamsMap.putAll(urlParamsMap);
    }

    public void setRequestProperties(HttpURLConnection connection) throws ProtocolException {

        if (requestProperties != null) {
            for (Iterator<String> it = requestProperties.keySet().iterator(); it.hasNext(); ) {
                String key = it.next();
                connection.setRequestProperty(key, requestProperties.get(key));
            }
        }


        RequestType requestType = getRequestType();
        // setRequestMethod throws ProtocolException unless the enum constant name is an HTTP verb
        // such as GET.
        connection.setRequestMethod(requestType.name());
    }

    protected void initJsonRequestProperties() {
        requestProperties = new HashMap<>();
        requestProperties.put("Content-Type", "application/json");
        requestProperties.put("Accept", "application/json");
    }

    protected String toQueryParams() {
        StringBuilder queryParamBuilder = new StringBuilder();
        List<Field> fields = this.getAnnotatedFields();
        for (Field field : fields) {

            // Private fields must be made accessible before field.get can read them.
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }

            try {
                // Null fields are skipped. The key is the raw field name and is not encoded, while
                // the value is UTF-8 encoded, so action "a b" adds "action=a+b&".
                String value = (field.get(this) == null) ? null : String.valueOf(field.get(this));
                String key = field.getName();
                if (value == null || TextUtils.isEmpty(key)) {
                    continue;
                }
                queryParamBuilder.append(key)
                        .append("=")
                        .append(URLEncoder.encode(value, "UTF-8"))
                        .append("&");
            } catch (UnsupportedEncodingException | IllegalAccessException e) {
                // On failure the stack trace is printed and only this field is left out of the
                // query.
                e.printStackTrace();
            }
        }
        // Map entries come after annotated fields, so a key present in both appears twice. HashMap
        // iteration gives no fixed order.
        if (urlParamsMap != null && !urlParamsMap.isEmpty()) {
            for (Iterator<String> it = urlParamsMap.keySet().iterator(); it.hasNext(); ) {
                String key = it.next();
                String value = urlParamsMap.get(key);
                if (value == null || TextUtils.isEmpty(key)) {
                    continue;
                }
                try {
                    queryParamBuilder.append(URLEncoder.encode(key, "UTF-8"))
                            .append("=")
                            .append(URLEncoder.encode(value, "UTF-8"))
                            .append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // drop the trailing "&"
        if (queryParamBuilder.length() > 0) {
            // Every pair ends in "&", so "action=x&" becomes "action=x".
            queryParamBuilder.deleteCharAt(queryParamBuilder.length() - 1);
        }
        return queryParamBuilder.toString();
    }

    // get all fields with "request fields"
    private List<Field> getAnnotatedFields() {
        List<Field> fieldList = new ArrayList<Field>();
        Class<?> tempClass = this.getClass();
        // Walks from the runtime class up to, but not including, Object. Subclass fields are
        // listed before the action field declared here.
        while (!tempClass.equals(Object.class)) {
            for (Field field : tempClass.getDeclaredFields()) {
                if (field.isAnnotationPresent(RequestField.class)) {
                    fieldList.add(field);
                }
            }
            tempClass = tempClass.getSuperclass();
        }
        return fieldList;
    }



    /**
     * Retrieve request endpoint url.
     * @return String request endpoint url
     */
    public String getUrl(){

        // mUrl "base/", method "list" and action "x" give "base/list?action=x". With no parameters
        // the result still ends in "?".
        return new StringBuilder()
                .append(mUrl)
                .append((method == null) ? "" : method)
                .append("?")
                .append(toQueryParams())
                .toString();
    }

    public RequestType getRequestType() {
        return mType;
    }
}
