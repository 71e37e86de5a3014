/*
 * Plain holder for one recharge list row: view type, item id, background resource, ruby counts,
 * price and label.
 */
package com.quaranex.meeff.model

public class RechargeItem(
    var viewType: Int,
    var itemId: String,
    var bgRes: Int,
    var rubyCnt: Int,
    var rubyBonus: Int,
    var price: String?,
    var label: String?
) {

}
