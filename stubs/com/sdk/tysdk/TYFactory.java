// Stand-in for the Tianyuyou SDK: hands out its one API.
package com.sdk.tysdk;

public class TYFactory {
    private static final TYApi api = new TYApi();

    public static TYApi getTYApi() {
        return api;
    }
}
