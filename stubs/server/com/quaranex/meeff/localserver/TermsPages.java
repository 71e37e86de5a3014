// Stands in for the published terms documents (Google Docs pages that AppTermsDetailActivity and
// AppTermsFragment open): three small plain pages under the same document paths, on this server.
// The app reaches them through the setting meeff.terms.baseUrl (com.quaranex.meeff.terms.TermsAddress).
package com.quaranex.meeff.localserver;

import java.nio.charset.StandardCharsets;

final class TermsPages {
    /** Where the documents' paths start here: the setting's value is the server's address plus this. */
    static final String PREFIX = "/terms";
    static final String PROPERTY = "meeff.terms.baseUrl";

    private TermsPages() {
    }

    static void register(LocalServer server) {
        String[][] pages = {
                {"2PACX-1vTYGPqQFnBCL58gtn-F-_rlvLKBn0Ic3JA3Tod-xEyMHIwB1xpvsdiUFQ1zvF5ZvDTW9lIzH7CSoyhf", "Terms of service",
                        "By using the app you agree to use it lawfully and to treat other members with respect."},
                {"2PACX-1vTUXuQff78U3kv0d_m8kJ-RK81VN3Z0qFvF9l8iIU40lPaUzLbEEc5ES671Mg2c_AMa2iB0h4jFzVbo", "Privacy policy",
                        "We keep the profile you enter and the messages you send to provide the service."},
                {"2PACX-1vTd2PI_GzW95OEYUpINVX3ieufVg6dUJ78-44wkfB4HIasmu_2rSz8J9J86wvL3TfRPJI0io0PNqX0G", "Location terms",
                        "Your location is used to show members near you and is not shared with them exactly."},
        };
        for (String[] page : pages) {
            byte[] html = ("<html><body><h1>" + page[1] + "</h1><p>" + page[2] + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            server.route(PREFIX + "/document/d/e/" + page[0] + "/pub", call -> call.reply(200, html, "text/html; charset=utf-8"));
        }
    }
}
