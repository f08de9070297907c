/*
 * A view model for the shopping cart that hands each network request to MyCartRepository and
 * returns its LiveData unchanged. It also keeps the cart in a local database reached through
 * cartDao. That cart has three levels: dish rows, their customization rows, and element rows under
 * those. addNewCustomization and repeatCustomization either add new rows or raise the quantity of
 * a matching row, then call updateCartItems to recompute the cart summary. getData flattens the
 * same tables into the JSON cart payload. addCustomizationElement builds the in-memory selection
 * list, and getTotalInCustomization prices it before insertion.
 */
package com.app.anydeliver.Modules.Eatoo.ViewModel

import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.app.anydeliver.Database.AppDataBase
import com.app.anydeliver.Entity.CartDetails
import com.app.anydeliver.Entity.DishCustomizationItems
import com.app.anydeliver.Entity.DishElementItems
import com.app.anydeliver.Entity.DishItemTable
import com.app.anydeliver.Modules.Eatoo.Model.Custom.SelectedCustomizationsModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.CouponResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.GeneralResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDeliveryResponse.ListDeliveryResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.TimeSlotResponse.TimeSlotResponseModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.Dish
import com.app.anydeliver.Modules.Eatoo.Model.Response.ViewCartResponse.ViewCartResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.MyCartRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI
import com.app.anydeliver.Utilities.BaseUtils.Utils
import com.app.anydeliver.Utilities.Constants.ConstantKeys

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MyCartViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Every network method below delegates to this single repository instance and returns its
     * LiveData as is.
     */
    var myCartRepository: MyCartRepository = MyCartRepository()
    /**
     * The database is opened from the application's base context, and the !! throws at
     * construction if getAppDatabase returns null.
     */
    var appDataBase = AppDataBase.getAppDatabase(this@MyCartViewModel.getApplication<Application>().baseContext)!!
    fun addtoCart(inputs: InputForAPI?): LiveData<GeneralResponseModel> {
        return myCartRepository.addToCart(inputs)
    }

    /**
     * Makes exactly the same repository call as addtoCart, so both return an add-to-cart response.
     */
    fun generalResponseModelLiveData(inputs: InputForAPI?): LiveData<GeneralResponseModel> {
        return myCartRepository.addToCart(inputs)
    }

    companion object {
        private val TAG = MyCartViewModel::class.java.simpleName
    }

    fun updateCart(inputs: InputForAPI?): LiveData<GeneralResponseModel> {
        return myCartRepository.updateCart(inputs)
    }

    fun addCoupon(inputs: InputForAPI?): LiveData<CouponResponseModel> {
        return myCartRepository.getAddCouponResponse(inputs)
    }

    fun getTimeSlots(inputs: InputForAPI?): LiveData<TimeSlotResponseModel> {
        return myCartRepository.getTimeSlots(inputs)
    }

    fun uploadImage(inputs: InputForAPI?): LiveData<GeneralResponseModel> {
        return myCartRepository.uploadImage(inputs)
    }

    fun viewCart(inputs: InputForAPI?): LiveData<ViewCartResponseModel> {
        return myCartRepository.viewCart(inputs)
    }

    fun getDeliveryAddress(inputs: InputForAPI?): LiveData<ListDeliveryResponseModel> {
        return myCartRepository.getDeliveryAddress(inputs)
    }

    /**
     * Emits one JSON object per dish row, holding dishId, uuId (the row's own id), quantity and a
     * customisation array. JSONException propagates from put.
     */
    @Throws(JSONException::class)
    fun getData(): JSONArray? {
        val jsonArray = JSONArray()
        val dishItemTableList: Array<DishItemTable> = appDataBase.cartDao().getAllDishItems()
        for (dishItemTable in dishItemTableList) {
            val dishes = JSONObject()
            val dishCustomizationItemsList: Array<DishCustomizationItems>
            // Non-customizable dishes send an empty customisation array and put dishId as the
            // stored string. The other branch converts it with toInt, which sends a number and
            // throws NumberFormatException if the stored id is not numeric.
            if (dishItemTable.isCustomizable == 0) {
                dishes.put("dishId", dishItemTable.dishId)
                dishes.put("uuId", dishItemTable.id)
                dishes.put("quantity", dishItemTable.quantity)
                dishes.put("customisation", JSONArray())
            } else {
                dishes.put("dishId", dishItemTable.dishId.toInt())
                dishes.put("uuId", dishItemTable.id)
                dishes.put("quantity", dishItemTable.quantity)
                val customisations = JSONArray()
                val id = dishItemTable.id
                Utils.log(TAG, "id - $id")
                dishCustomizationItemsList =
                    appDataBase.cartDao().getCustomizationItems(id)

                Utils.log(TAG , "Length = "+dishCustomizationItemsList.size)

                // Elements from every customization row of the dish go into one flat array, so
                // category grouping is dropped. For example, rows holding elements 5, 7 and 9
                // become [{dishCustomisationId:5},{…:7},{…:9}].
                for (dishCustomizationItems in dishCustomizationItemsList) {
                    val dishElementItemsList =
                        appDataBase.cartDao().getDishElements(dishCustomizationItems.id)

                    Utils.log(TAG , "dishCustomizationItems ID - "+dishCustomizationItems.id)
                    Utils.log(TAG , "dishCustomizationItems LENGTH - "+dishElementItemsList.size)

                    for (dishElementItems in dishElementItemsList) {
                        val customisation = JSONObject()
                        customisation.put(
                            "dishCustomisationId",
                            dishElementItems.elementId
                        )
                        customisations.put(customisation)
                    }
                }
                dishes.put("customisation", customisations)
            }
            jsonArray.put(dishes)
        }
        return jsonArray
    }

    /**
     * Returns the outletId of the first CartDetails row, or an empty string when the DAO returns
     * null or no rows.
     */
    fun getOutletId(): String {
        val outletlist: Array<CartDetails>? = appDataBase.cartDao().getOutlet()
        var id = ""
        if (outletlist != null) {
            id =
                if (outletlist.size == 0) {
                    ""
                } else {
                    outletlist[0].outletId
                }
        }
        return id
    }

    /**
     * True only when at least one CartDetails row exists, which is how the cart is judged
     * non-empty.
     */
    fun checkIsAvailable(): Boolean {
        val outletlist: Array<CartDetails>? = appDataBase.cartDao().getOutlet()

        return if (outletlist != null) outletlist.size != 0 else false
    }

    /**
     * A quantity below 1 deletes the dish row. Otherwise the quantity is stored and the total is
     * set to unit price × quantity. This method does not refresh the cart summary, so callers need
     * updateCartItems afterwards.
     */
    fun updateDb(quantity: Int, id: String?) {
        if (quantity < 1) {
            appDataBase.cartDao().deleteDish(id)
        } else {
            appDataBase.cartDao().updateDish(id, quantity)
            val dishItemTables: Array<DishItemTable> = appDataBase.cartDao().getDishItem(id)
            var amount = 0.0
            // Keeps the price of the last row returned; if no row matches, amount stays 0.0 and
            // the stored total becomes 0. Example: price 120.0 with quantity 3 gives 360.0.
            for (details in dishItemTables) {
                amount = details.price
            }
            appDataBase.cartDao().updateTotalAmount(amount * quantity, id)
        }
    }

    /**
     * Recomputes the cart summary from every dish row. Rows of 240.0/2.0 and 90.0/1.0 store
     * "330.0" and "3.0", because Double.toString keeps the decimal part.
     */
    fun updateCartItems(outletId: String?) {
        val dishItemTableList = appDataBase.cartDao().getAllDishItems()
        var totalprice = 0.0
        var totalQuantity = 0.0
        for (dishItemTable in dishItemTableList) {
            totalprice += dishItemTable.totalPrice
            totalQuantity += dishItemTable.quantity
        }
        appDataBase.cartDao().updateCartDetails(totalprice.toString(), totalQuantity.toString(), outletId)
    }

    /**
     * Empties all five cart tables, leaving getOutletId returning "" and checkIsAvailable false.
     */
    fun deleteAllTableValues() {
        appDataBase.cartDao().deleteCartDetailsTable()
        appDataBase.cartDao().deleteCategoryItemsTable()
        appDataBase.cartDao().deleteDishCustomizationItemsTable()
        appDataBase.cartDao().deleteDishElementItemsTable()
        appDataBase.cartDao().deleteDishItemTable()
    }

    /**
     * If the dish already has a row with exactly the selected elements, that row's quantity goes
     * up by one. Otherwise a new row is inserted with its selections. The returned Bundle carries
     * STATUS true and QUANTITY, the whole-number total across all rows of this dish.
     */
    fun addNewCustomization(
        dishItems: Dish,
        selectedCustomizationsModels: ArrayList<SelectedCustomizationsModel>, outletId: String?
    ): Bundle {
        val bundle = Bundle()
        val dishItemTableList = appDataBase.cartDao().getDishItemId(dishItems.dishId.toString())

        if (dishItemTableList.size != 0) {
            var isSame = false
            // Element ids are compared as sets, with containsAll in both directions, so order and
            // duplicates do not matter.
            val selectedElementIds = ArrayList<Int>()
            val cartElementIds = ArrayList<Int>()
            for (selectedCustomizationsModel in selectedCustomizationsModels) {
                selectedElementIds.add(selectedCustomizationsModel.elementId)
            }
            var dishId = 0
            // Look for a cart entry of this dish holding exactly the selected elements
            val cartDishItemTables = appDataBase.cartDao().getDishItemId(dishItems.dishId.toString())
            // dishId ends as the id of the matching row, or of the last row checked when none
            // matches. It is only used when isSame is true.
            for (cartDishItemTable in cartDishItemTables) {
                isSame = false
                cartElementIds.clear()
                dishId = cartDishItemTable.id
                val dishCustomizationItemsList = appDataBase.cartDao().getCustomizationItems(cartDishItemTable.id)
                // A row with no customization rows matches an empty selection outright. A row
                // without customization rows never matches a non-empty selection, because the
                // inner loop never runs.
                if (dishCustomizationItemsList.size != 0 || selectedCustomizationsModels.size != 0) {
                    for (dishCustomizationItems in dishCustomizationItemsList) {
                        val dishElementItemsList =
                            appDataBase.cartDao().getDishElements(dishCustomizationItems.id)
                        // cartElementIds is cleared per dish row, not per customization row, so
                        // elements build up across that row's customization rows before each
                        // comparison.
                        for (dishElementItems in dishElementItemsList) {
                            cartElementIds.add(dishElementItems.elementId)
                        }
                        // When the sets are unequal the search goes on with isSame false; equal
                        // sets stop the search at this row.
                        if (!(cartElementIds.containsAll(selectedElementIds) && selectedElementIds.containsAll(cartElementIds))) {
                            isSame = cartElementIds.containsAll(selectedElementIds) && selectedElementIds.containsAll(cartElementIds)
                            Log.e(TAG, "checkCustomization: $isSame")
                            continue
                        } else {
                            isSame = true
                            break
                        }
                    }
                } else {
                    isSame = true
                }
                if (isSame) {
                    break
                }
            }

            // Repeat case: new quantity is the stored quantity + 1, and the price is unit price ×
            // new quantity. For example, 150.0 with stored quantity 2 gives 3 and 450.0, written
            // as both total and display price.
            if (isSame) { // repeat
                val dishItemTable =
                    appDataBase.cartDao().getDishItems(dishId.toString())

                val qty = dishItemTable.quantity + 1

                val price = (dishItemTable.price * qty)
                val dishItemTables = DishItemTable()
                dishItemTables.quantity = qty
                dishItemTables.totalPrice = price
                dishItemTables.displayPrice = price.toString()
                appDataBase.cartDao()
                    .updateDishItems(
                        qty,
                        price.toString(),
                        price.toString(),
                        dishId
                    )
            } else {
                //Add a New Dish Item
                val dishItemTable = DishItemTable()
                dishItemTable.dishId = dishItems.dishId.toString()
                dishItemTable.dishName = dishItems.dishName
                dishItemTable.displayPrice = ""
                dishItemTable.isCustomizable = dishItems.isCustomizable
                dishItemTable.isVeg = dishItems.isVeg
                // The unit price is the base dish price plus every selected element price, so
                // 100.0 with "20" and "15" gives 135.0. Because quantity starts at 1, the total
                // equals the unit price.
                dishItemTable.totalPrice = getTotalInCustomization(selectedCustomizationsModels, dishItems.dishPrice)
                dishItemTable.price = getTotalInCustomization(selectedCustomizationsModels, dishItems.dishPrice)
                dishItemTable.quantity = 1.0
                val dishItemInsertId =
                    appDataBase.cartDao().insertDishItem(dishItemTable)
                Utils.log(TAG, "DishInsert Id : " + dishItemInsertId[0])


                //Add a New Dish Customization Item
                if (selectedCustomizationsModels.size > 0) {
                    val dishCustomizationItems = DishCustomizationItems()
                    dishCustomizationItems.dishItemsId = dishItemInsertId[0].toInt()
                    dishCustomizationItems.customizableId =
                        selectedCustomizationsModels[0].categoryId
                    val dishCustomizationItemInsertId =
                        appDataBase.cartDao()
                            .insertDishCustomizationItems(dishCustomizationItems)
                    Utils.log(TAG, "dishCustomizationItemInsertId : " + dishCustomizationItemInsertId[0])

                    // Add a new Dish Element Items
                    for (selectedCustomizationsModel in selectedCustomizationsModels) {
                        val dishElementItems = DishElementItems()
                        dishElementItems.dishCustomizationItemsId =
                            dishCustomizationItemInsertId[0].toInt()
                        dishElementItems.elementId =
                            selectedCustomizationsModel.elementId
                        dishElementItems.elementName =
                            selectedCustomizationsModel.customizableName
                        dishElementItems.dishId = dishItems.dishId.toString()

                        appDataBase.cartDao()
                            .insertDishElementCustomizationItems(dishElementItems)
                    }
                }
            }
            bundle.putBoolean(ConstantKeys.STATUS, true)
            val dishItemTables =
                appDataBase.cartDao()
                    .getDishItemId(dishItems.dishId.toString())
            // Sums quantity over all rows of this dish, with any customization, then truncates
            // with toInt. For example, 2.0 + 1.0 gives "3".
            var quantity = 0.0
            for (cartItem in dishItemTables) {
                quantity += cartItem.quantity
            }
            bundle.putString(ConstantKeys.QUANTITY, quantity.toInt().toString())
            Utils.log(TAG, "CustomizationSize : " + selectedCustomizationsModels.size)

        } else {
            // First time this dish enters the cart: unlike the branch above, a customization row
            // is always inserted, even with no selections. In that case its customizableId keeps
            // the entity's default.
            val dishItemTable = DishItemTable()
            dishItemTable.dishId = dishItems.dishId.toString()
            dishItemTable.dishName = dishItems.dishName
            dishItemTable.displayPrice = ""
            dishItemTable.isCustomizable = dishItems.isCustomizable
            dishItemTable.isVeg = dishItems.isVeg
            dishItemTable.totalPrice = getTotalInCustomization(selectedCustomizationsModels, dishItems.dishPrice)
            dishItemTable.price = getTotalInCustomization(selectedCustomizationsModels, dishItems.dishPrice)
            dishItemTable.quantity = 1.0
            val dishItemInsertId =
                appDataBase.cartDao().insertDishItem(dishItemTable)
            Utils.log(TAG, "DishInsert Id : " + dishItemInsertId[0])


            //Add a New Dish Customization Item
            val dishCustomizationItems = DishCustomizationItems()
            dishCustomizationItems.dishItemsId = dishItemInsertId[0].toInt()
            if(selectedCustomizationsModels.size!=0) {
                dishCustomizationItems.customizableId = selectedCustomizationsModels[0].categoryId
            }
            val dishCustomizationItemInsertId =
                appDataBase.cartDao()
                    .insertDishCustomizationItems(dishCustomizationItems)
            Utils.log(TAG, "dishCustomizationItemInsertId : " + dishCustomizationItemInsertId[0])


            // Add a new Dish Element Items
            for (selectedCustomizationsModel in selectedCustomizationsModels) {
                val dishElementItems = DishElementItems()
                dishElementItems.dishCustomizationItemsId =
                    dishCustomizationItemInsertId[0].toInt()
                dishElementItems.elementId = selectedCustomizationsModel.elementId
                dishElementItems.dishId = dishItems.dishId.toString()
                dishElementItems.elementName =
                    selectedCustomizationsModel.customizableName
                appDataBase.cartDao()
                    .insertDishElementCustomizationItems(dishElementItems)
            }

            bundle.putBoolean(ConstantKeys.STATUS, true)
            val dishItemTables =
                appDataBase.cartDao()
                    .getDishItemId(dishItems.dishId.toString())
            var quantity = 0.0
            for (cartItem in dishItemTables) {
                quantity += cartItem.quantity
            }
            bundle.putString(ConstantKeys.QUANTITY, quantity.toInt().toString())

        }

        // Both paths refresh the cart summary for the given outlet before returning.
        updateCartItems(outletId)
        return bundle
    }

    /**
     * Changes the given list in place and returns the same list. For single choice, the entry at
     * the last index sharing categoryId is removed before the new one is appended, so each
     * category keeps one selection. Multiple choice appends without checking for duplicates.
     */
    fun addCustomizationElement(
        isSingleChoice: Boolean, categoryId: Int,
        elementId: Int, name: String?, price: String?,
        selectedCustomizationsModels: ArrayList<SelectedCustomizationsModel>
    ): ArrayList<SelectedCustomizationsModel> {
        var pos = -1
        if (isSingleChoice) {
            var isAlreadyAdded = false
            for (i in selectedCustomizationsModels.indices) {
                val selectedCustomizationsModel = selectedCustomizationsModels[i]
                if (selectedCustomizationsModel.categoryId == categoryId) {
                    isAlreadyAdded = true
                    pos = i
                }
            }

            if (isAlreadyAdded) {
                selectedCustomizationsModels.removeAt(pos)
            }
            val selectedCustomizationsModel = SelectedCustomizationsModel()
            selectedCustomizationsModel.customizableName = name
            selectedCustomizationsModel.categoryId = categoryId
            selectedCustomizationsModel.elementId = elementId
            selectedCustomizationsModel.price = price
            selectedCustomizationsModels.add(selectedCustomizationsModel)
        } else {
            val selectedCustomizationsModel = SelectedCustomizationsModel()
            selectedCustomizationsModel.customizableName = name
            selectedCustomizationsModel.categoryId = categoryId
            selectedCustomizationsModel.elementId = elementId
            selectedCustomizationsModel.price = price
            selectedCustomizationsModels.add(selectedCustomizationsModel)
        }
        return selectedCustomizationsModels
    }

    /**
     * Reports whether a dish row is found by the dish's uuId, that is, whether getDishItems
     * returns non-null.
     */
    fun checkCustomizationdish(items: Dish): Boolean {
        return if (appDataBase.cartDao().getDishItems(items.uuId) == null) {
            false
        } else true
    }

    /**
     * Finds the row whose id string equals uuId among this dish's rows. If none matches, position
     * stays 0 and the first row is used; an empty list makes index 0 throw.
     */
    fun repeatCustomization(dishItem: Dish, outletId: String?, isRepeat: Boolean, uuId: String): Bundle {
        val bundle = Bundle()
        val dishItemTableList = appDataBase.cartDao().getDishItemId(dishItem.dishId.toString())
        var position = 0
        for (i in dishItemTableList.indices) {
            if (uuId == dishItemTableList[i].id.toString()) {
                position = i
            }
        }
        // Quantity and unit price come from the row found by uuId. The update is written to the
        // row whose id is dishItem.uuId.toInt(). Example: stored 1 at 80.0 becomes quantity 2 at
        // 160.0.
        val qty = dishItemTableList[position].quantity + 1

        val price = (dishItemTableList[position].price * qty)
        val dishItemTable = DishItemTable()
        dishItemTable.quantity = qty
        dishItemTable.totalPrice = price
        dishItemTable.displayPrice = price.toString()
        appDataBase.cartDao()
            .updateDishItems(
                qty,
                price.toString(),
                price.toString(),
                dishItem.uuId.toInt()
            )
        bundle.putBoolean(ConstantKeys.STATUS, true)
        val dishItemTables =
            appDataBase.cartDao()
                .getDishItemId(dishItem.dishId.toString())
        // QUANTITY is the truncated sum over every row of the dish, so a badge counts all its
        // customizations together.
        var quantity = 0.0
        for (cartItem in dishItemTables) {
            quantity += cartItem.quantity
        }
        bundle.putString(ConstantKeys.QUANTITY, quantity.toInt().toString())
        Utils.log(TAG, "Quantity : $quantity")

        updateCartItems(outletId)
        return bundle
    }


//Logic Methods

    fun getTotalInCustomization(vals: ArrayList<SelectedCustomizationsModel>, dishPrice: Double): Double {
        var totalRate = 0.0
        for (selectedCustomization in vals) {
            totalRate += selectedCustomization.price.toDouble()
        }
        return totalRate + dishPrice
    }

}
