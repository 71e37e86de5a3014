package com.quaranex.meeff.model;

import unnamed.AlternateName;

/**
 * One entry in the ruby history, bound from JSON; the fields below it are set on the client only.
 */
public class RubyHistoryData
{
    // json key
    @AlternateName("_id")
    public String	_id;

    @AlternateName("orderId")
    public String	orderId;

    @AlternateName("type")
    public int type;

    @AlternateName("amount")
    public int amount;

    @AlternateName("created")
    public String created;

    @AlternateName("expired")
    public String expired;

    @AlternateName("historyId")
    public String historyId;

    @AlternateName("dataString")
    public String dataString;

    // extra data
    public int  viewType;
    /**
     * These are set on the client, not read from JSON; viewType picks the list row layout.
     */
    public int  toBeDestroyedRuby;

    public RubyHistoryData(int aViewType) {
        viewType = aViewType;
    }
}
