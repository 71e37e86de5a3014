// Stand-in for AppLovin MAX (the AppLovin SDK is not served here): a load error.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    Object getWaterfall();
}
