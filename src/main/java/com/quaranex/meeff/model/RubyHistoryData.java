/*
 * Gson holder for one ruby history entry: fields mapped from JSON keys, plus viewType and
 * toBeDestroyedRuby, which the code sets apart from the JSON fields.
 */
package com.quaranex.meeff.model;

import com.google.gson.annotations.SerializedName;

public class RubyHistoryData
{
    // json key
    @SerializedName("_id")
    public String	_id;

    @SerializedName("orderId")
    public String	orderId;

    @SerializedName("type")
    public int type;

    @SerializedName("amount")
    public int amount;

    @SerializedName("created")
    public String created;

    @SerializedName("expired")
    public String expired;

    @SerializedName("historyId")
    public String historyId;

    @SerializedName("dataString")
    public String dataString;

    // extra data
    public int  viewType;
    public int  toBeDestroyedRuby;

    /**
     * The only constructor takes the view type; the JSON-mapped fields keep their defaults until
     * something fills them.
     */
    public RubyHistoryData(int aViewType) {
        viewType = aViewType;
    }
}
