/*
 * Connects card list clicks to WalletActivity. A select stores the card's id as the wallet's card
 * token, and a delete passes the id as a string to the wallet's deleteCard.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities

import com.app.anydeliver.Modules.Eatoo.Model.Response.Cards.GetMyCardsList
import com.app.anydeliver.Utilities.InterFaces.CardInterface

class WalletCardListener internal constructor(private val cardsList: GetMyCardsList, private val wallet: WalletActivity,
private val response: GetMyCardsList) :
    CardInterface {
    override fun selectCard(position: Int) {
        // Reads from cardsList, while deleteCard reads from response; both must list cards in the
        // adapter's order.
        wallet.cardToken = cardsList.myCardsDetailList?.get(position)?.id
    }

    override fun deleteCard(position: Int) {
        wallet.deleteCard(response.myCardsDetailList?.get(position)?.id.toString())
    }
}
