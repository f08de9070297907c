/*
 * Shows one past order passed in through the intent. onCreate reads the serialized OrderDetails
 * extra, and onStart copies its text fields into lazily found views and fills two vertical lists:
 * one for dishes and one for bill charges. Because setViews runs in onStart, the texts and both
 * adapters are rebuilt each time the activity becomes visible again.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse.Charge
import com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse.Dish
import com.app.anydeliver.Modules.Eatoo.Model.Response.PastOrderResponse.OrderDetails
import com.app.anydeliver.Modules.Eatoo.View.Adapters.PastOrderChargesAdapter
import com.app.anydeliver.Modules.Eatoo.View.Adapters.PastOrderDishesAdapter
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.Constants.ConstantKeys

class OrderDetailActivity : BaseActivity() {

    /**
     * Declared nullable, but onCreate assigns it with a hard cast. A missing extra, or one of
     * another type, throws there rather than leaving this null.
     */
    var orderDetails: OrderDetails?=null
    private lateinit var pastOrderChargesAdapter: PastOrderChargesAdapter
    private lateinit var pastOrderDishesAdapter: PastOrderDishesAdapter

    /**
     * Each view is looked up on first access, which happens in onStart after setContentView. An
     * earlier access would get null from findViewById and fail the non-null cast.
     */
    private val backButton: ImageView by lazy {
        findViewById<ImageView>(com.pyraworkz.foodappuser.R.id.backButton)
    }

    private val orderNumber: TextView by lazy {
        findViewById<TextView>(R.id.orderNumber)
    }
    private val totalItem: TextView by lazy {
        findViewById<TextView>(R.id.totalItem)
    }
    private val toPayAmount: TextView by lazy {
        findViewById<TextView>(R.id.toPayAmount)
    }
    private val outletName: TextView by lazy {
        findViewById<TextView>(R.id.outletName)
    }
    private val outletLocation: TextView by lazy {
        findViewById<TextView>(R.id.outletLocation)
    }
    private val addressTypeName: TextView by lazy {
        findViewById<TextView>(R.id.addressTypeName)
    }
    private val addressLocation: TextView by lazy {
        findViewById<TextView>(R.id.addressLocation)
    }
    private val dishesRecycler:RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.dishesRecycler)
    }
    private val billDetailsRecycler: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.billDetailsRecycler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)

        orderDetails= intent.getSerializableExtra(ConstantKeys.INTENTKEYS.DETAILS) as OrderDetails

    }

    override fun onStart() {
        super.onStart()
        setViews()
        // Each onStart sets the listener again, replacing the one from the previous start.
        backButton.setOnClickListener {
            super.onBackPressed()
        }


    }

    private fun setViews() {

        // With null orderDetails, every safe call yields null, so each TextView shows empty text.
        orderNumber.text = orderDetails?.displayOrderId
        totalItem.text = orderDetails?.totalItems
        toPayAmount.text = orderDetails?.displayPrice
        outletName.text = orderDetails?.outletName
        outletLocation.text = orderDetails?.outletAddress
        addressTypeName.text = orderDetails?.userAddressType
        addressLocation.text = orderDetails?.userAddress

        // A null list leaves that RecyclerView without an adapter. An empty list still gets an
        // adapter, with no rows.
        orderDetails?.dishes?.let { setDishesAdapter(it) }
        orderDetails?.charges?.let { setChargesAdapter(it) }

    }

    /**
     * Builds a new layout manager and adapter on every call. The lateinit pastOrderDishesAdapter
     * is assigned only here, so it stays unset when dishes is null.
     */
    private fun setDishesAdapter(dishes: List<Dish>) {
        val layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        dishesRecycler.layoutManager = layoutManager
        pastOrderDishesAdapter = PastOrderDishesAdapter(context = this,dishes = dishes)
        dishesRecycler.adapter = pastOrderDishesAdapter

    }

    /**
     * Mirrors setDishesAdapter for the bill charges. pastOrderChargesAdapter stays unset when
     * charges is null.
     */
    private fun setChargesAdapter(charges: List<Charge>) {

        val layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        billDetailsRecycler.layoutManager = layoutManager
        pastOrderChargesAdapter = PastOrderChargesAdapter(this, charges)
        billDetailsRecycler.adapter = pastOrderChargesAdapter




    }
}
