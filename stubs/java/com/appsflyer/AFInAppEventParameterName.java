// Stand-in for the AppsFlyer SDK's event parameter names that the app uses (the app's own code
// writes the same parameters under their literal names af_content_id, af_currency, af_revenue).
package com.appsflyer;

public interface AFInAppEventParameterName {
    String CONTENT_ID = "af_content_id";
    String CURRENCY = "af_currency";
    String REVENUE = "af_revenue";
}
