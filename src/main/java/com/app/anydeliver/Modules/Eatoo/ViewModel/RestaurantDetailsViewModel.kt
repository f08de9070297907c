/*
 * Turns restaurant-menu actions into writes on a local cart database and reports each result to
 * the screen in a Bundle. The dish listing comes from the repository as LiveData, but every cart
 * method calls the cart DAO synchronously on the caller's thread. Each add or remove method
 * changes one dish row, puts STATUS and QUANTITY into the Bundle, then calls updateCartItems to
 * recompute the totals stored on the outlet's cart-details row. A customized dish is stored as
 * three linked layers: a dish row, a customization row, and one element row per chosen option.
 * changeQuantity copies the stored counts back onto a fresh menu response.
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
import com.app.anydeliver.Modules.Eatoo.Model.CartCounts.CountDishandQuantityModel
import com.app.anydeliver.Modules.Eatoo.Model.Custom.SelectedCustomizationsModel
import com.app.anydeliver.Modules.Eatoo.Model.MenuItems.MenuItemsModel
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.DishItems
import com.app.anydeliver.Modules.Eatoo.Model.Response.ListDishesResponse.ListDishesResponseModel
import com.app.anydeliver.Modules.Eatoo.Repository.RestaurantDetailsRepository
import com.app.anydeliver.Utilities.ApiCall.InputForAPI
import com.app.anydeliver.Utilities.BaseUtils.Utils
import com.app.anydeliver.Utilities.Constants.ConstantKeys

/**
 * Keeps no cart state in memory; each method reads what earlier calls wrote to the database, so
 * the order of calls decides the result.
 */
class RestaurantDetailsViewModel(application: Application) : AndroidViewModel(application) {

    var restaurantDetailsRepository: RestaurantDetailsRepository = RestaurantDetailsRepository()
    var database: AppDataBase

    init {
        // The database handle comes from the application's base context, so it does not hold on to
        // any activity.
        database = AppDataBase.getAppDatabase(getApplication<Application>().baseContext)
    }

    fun getDishesInRestaurant(inputs: InputForAPI?): LiveData<ListDishesResponseModel> {

        // Passes the inputs through unchanged; observers receive whatever LiveData the repository
        // builds.
        return restaurantDetailsRepository.getDishesInRestaurant(inputs)
    }

    fun getConcatenatedString(one: String, two: String): String {
        return one + two
    }

    /**
     * Adds one unit of a plain, non-customized dish. It creates the row on the first tap and
     * raises the stored quantity on later taps. It returns STATUS true and QUANTITY as the
     * whole-number quantity read back from the database, not a value computed here.
     */
    fun increaseCartCount(dishItem: DishItems, outletId: String): Bundle {
        val bundle = Bundle()

        val dishItemId = database.cartDao().getDishItemId(dishItem.dishId)
        val itemSize = dishItemId.size

        // No cart row exists for this dish yet, so the first unit is inserted.
        if (itemSize == 0) {

            val dishItemTable = DishItemTable()
            dishItemTable.dishId = dishItem.dishId
            dishItemTable.dishName = dishItem.dishName
            dishItemTable.displayPrice = dishItem.displayPrice
            dishItemTable.isCustomizable = dishItem.isCustomizable
            dishItemTable.price = dishItem.price
            // With a quantity of 1, the line total equals the unit price.
            dishItemTable.totalPrice = dishItem.price

            dishItemTable.isVeg = dishItem.isVeg

            dishItemTable.quantity = 1.toDouble()

            val dishInsertId = database.cartDao().insertDishItem(dishItemTable)
            Utils.log(TAG, "DishInsert Id : ${dishInsertId[0]}")
            bundle.putBoolean(ConstantKeys.STATUS, true)

            val dishItemQuantity = database.cartDao().getDishItemQuantity(dishItem.dishId)
            // Quantity is stored as a Double, so 1.0 is sent to the screen as "1".
            bundle.putString(ConstantKeys.QUANTITY, dishItemQuantity.quantity.toInt().toString())

        } else {

            val dishItemQuantity = database.cartDao().getDishItemQuantity(dishItem.dishId)

            val value = (dishItemQuantity.quantity + 1)
            // Line total is unit price times the new quantity: price 50.0 at quantity 2 gives a
            // value of 3.0 and a total of 150.0.
            val totalPrice = (dishItemQuantity.price * value)

            val dishItemTable = DishItemTable()
            dishItemTable.quantity = value
            dishItemTable.totalPrice = totalPrice
            dishItemTable.displayPrice = "$totalPrice"
            // Writes the new quantity and the total, passed as the same string twice, to the row
            // keyed by dish id rather than by row id.
            database.cartDao().updateDishItem(value, "$totalPrice", "$totalPrice", dishItem.dishId)

            bundle.putBoolean(ConstantKeys.STATUS, true)

            val updatedDishItem = database.cartDao().getDishItemQuantity(dishItem.dishId)
            bundle.putString(ConstantKeys.QUANTITY, updatedDishItem.quantity.toInt().toString())

            Utils.log(TAG, "Quantity : ${updatedDishItem.quantity}")

        }

        // Must run after the row write, because the cart totals are summed from the rows as they
        // now stand.
        updateCartItems(outletId)

        return bundle
    }

    /**
     * Recomputes the cart totals from every dish row in the table, whichever outlet it came from,
     * and stores them as strings on the cart-details row for outletId. Rows totalling 150.0 with
     * quantity 3 and 80.0 with quantity 1 store "230.0" and "4.0". An empty table stores "0.0" for
     * both.
     */
    private fun updateCartItems(outletId: String) {
        val dishItems = database.cartDao().getAllDishItems()
        var totalPriceValue = 0.00
        var totalQuantityValue = 0.00

        for (i in dishItems.indices) {
            totalPriceValue += dishItems[i].totalPrice
            totalQuantityValue += dishItems[i].quantity
        }

        database.cartDao().updateCartDetails(
            totalPriceValue.toString(),
            totalQuantityValue.toString(),
            outletId
        )
    }


    /**
     * Adds one unit of a dish with a chosen set of customization elements. If the dish already has
     * a cart row with exactly the same element set, that row's quantity goes up. Otherwise a new
     * row is inserted, priced at the base price plus the options. QUANTITY in the result is the
     * sum over all rows of this dish.
     */
    fun addNewCustomization(
        dishItems: DishItems,
        selectedCustomizationsModels: ArrayList<SelectedCustomizationsModel>,
        outletId: String
    ): Bundle {
        val bundle = Bundle()
        val dishItemValues = database.cartDao().getDishItemId(dishItems.dishId)

        if (dishItemValues.isNotEmpty()) {

            val customizeItemsId = ArrayList<Int>()

            val customizeItemsElementCustomizableId = ArrayList<String>()

            for (i in selectedCustomizationsModels) {
                // Only element ids take part in matching; category and price of the selection are
                // ignored.
                customizeItemsId.add(i.elementId)
            }

            var isExist = 0
            var dishItemId = 0

            val cartDishItems = database.cartDao().getDishItemId(dishItems.dishId.toString())
            // Look for a cart row of this dish whose customization elements match the selection
            dishLoop@ for (i in cartDishItems) {
                // After a labelled break, this still holds the id of the matching row, which the
                // update below relies on.
                dishItemId = i.id
                val customizeItems = database.cartDao().getCustomizationItems(i.id)

                // Element ids gather across every customization item of the same row, so the
                // comparison covers the row's whole set.
                val customizeItemsElementId = ArrayList<Int>()
                if (customizeItems.isNotEmpty() || selectedCustomizationsModels.isNotEmpty()) {

                    for (customizeItem in customizeItems) {
                        val dishElementItemsList = database.cartDao().getDishElements(customizeItem.id)
                        for (elementItem in dishElementItemsList) {
                            customizeItemsElementId.add(elementItem.elementId)
                        }
                        // Set equality that ignores order and duplicates: a selection of [4, 7]
                        // matches a row holding [7, 4], but not one holding only [4].
                        if (customizeItemsElementId.containsAll(customizeItemsId) && customizeItemsId.containsAll(
                                customizeItemsElementId
                            )
                        ) {
                            isExist = 1
                            break@dishLoop
                        } else {
                            Log.e(
                                TAG,
                                "checkCustomization: ${
                                    customizeItemsElementId.containsAll(customizeItemsId) && customizeItemsId.containsAll(
                                        customizeItemsElementId
                                    )
                                }"
                            )
                        }
                    }
                } else {

                    // Neither the row nor the selection has any customization, so a plain row of
                    // this dish counts as a match.
                    isExist = 1
                    break

                }
            }

            if (isExist == 1) {
                // The row is looked up and updated by its own id, so other variants of the same
                // dish keep their counts.
                val dishItemQuantity = database.cartDao().getDishItems(dishItemId.toString())

                val value = (dishItemQuantity.quantity + 1)
                val totalPrice = (dishItemQuantity.price * value)

                val dishItemTable = DishItemTable()
                dishItemTable.quantity = value
                dishItemTable.totalPrice = totalPrice
                dishItemTable.displayPrice = "$totalPrice"
                database.cartDao()
                    .updateDishItems(value, "$totalPrice", "$totalPrice", dishItemId)

            } else {
                // No existing row has this exact element set, so a separate row is added for this
                // combination.
                val dishItemTable = DishItemTable()
                dishItemTable.dishId = dishItems.dishId.toString()
                dishItemTable.dishName = dishItems.dishName
                dishItemTable.displayPrice = ""
                dishItemTable.isCustomizable = dishItems.isCustomizable

                dishItemTable.isVeg = dishItems.isVeg

                // Unit price is the base price plus each option's price; price and totalPrice
                // match because the quantity is 1.
                dishItemTable.totalPrice =
                    getTotalInCustomization(selectedCustomizationsModels, dishItems.price)
                dishItemTable.price =
                    getTotalInCustomization(selectedCustomizationsModels, dishItems.price)

                dishItemTable.quantity = 1.toDouble()

                val dishInsertId = database.cartDao().insertDishItem(dishItemTable)
                Utils.log(TAG, "DishInsert Id : ${dishInsertId[0]}")
                // On this path, customization and element rows are written only when something was
                // selected.
                if (selectedCustomizationsModels.size > 0) {

                    val categoryItemsTable = DishCustomizationItems()
                    categoryItemsTable.dishItemsId = dishInsertId[0].toInt()
                    // The customization row takes its category from the first selection only, even
                    // when options span several categories.
                    categoryItemsTable.customizableId =
                        selectedCustomizationsModels[0].categoryId

                    val dishCustomizationItemInsertId =
                        database.cartDao().insertDishCustomizationItems(categoryItemsTable)
                    Utils.log(
                        TAG,
                        "dishCustomizationItemInsertId : ${dishCustomizationItemInsertId[0]}"
                    )

                    for (item in selectedCustomizationsModels) {
                        val elementItemsTable = DishElementItems()
                        elementItemsTable.dishCustomizationItemsId =
                            dishCustomizationItemInsertId[0].toInt()
                        elementItemsTable.elementId = item.elementId
                        elementItemsTable.elementName = item.customizableName

                        elementItemsTable.dishId = dishItems.dishId.toString()

                        database.cartDao().insertDishElementCustomizationItems(elementItemsTable)
                    }
                }
            }

            bundle.putBoolean(ConstantKeys.STATUS, true)

            val updatedDishItems =
                database.cartDao().getDishItemId(dishItems.dishId.toString())
            // Sums every variant row of the dish, so two rows of quantity 2 and 1 report "3" to
            // the menu item.
            var totalQuantity = 0.00
            for (i in updatedDishItems) {
                totalQuantity += i.quantity
            }
            bundle.putString(ConstantKeys.QUANTITY, totalQuantity.toInt().toString())
            Utils.log(TAG, "CustomizationSize : ${selectedCustomizationsModels.size}")


        } else {

            // The dish is not in the cart at all, so this is its first row, created without any
            // matching.
            val dishItemTable = DishItemTable()
            dishItemTable.dishId = dishItems.dishId
            dishItemTable.dishName = dishItems.dishName
            dishItemTable.displayPrice = dishItems.displayPrice
            dishItemTable.isCustomizable = dishItems.isCustomizable
            dishItemTable.isVeg = dishItems.isVeg

            dishItemTable.totalPrice =
                getTotalInCustomization(selectedCustomizationsModels, dishItems.price)
            dishItemTable.price =
                getTotalInCustomization(selectedCustomizationsModels, dishItems.price)

            dishItemTable.quantity = 1.toDouble()

            val dishInsertId = database.cartDao().insertDishItem(dishItemTable)
            Utils.log(TAG, "DishInsert Id : ${dishInsertId[0]}")

            // Unlike the branch above, a customization row is always inserted here; its category
            // is set only when the selection is not empty.
            val categoryItemsTable = DishCustomizationItems()
            categoryItemsTable.dishItemsId = dishInsertId[0].toInt()
            if (selectedCustomizationsModels.size != 0)
                categoryItemsTable.customizableId = selectedCustomizationsModels[0].categoryId

            val dishCustomizationItemInsertId =
                database.cartDao().insertDishCustomizationItems(categoryItemsTable)
            Utils.log(TAG, "dishCustomizationItemInsertId : ${dishCustomizationItemInsertId[0]}")

            for (item in selectedCustomizationsModels) {
                val elementItemsTable = DishElementItems()
                elementItemsTable.dishCustomizationItemsId = dishCustomizationItemInsertId[0].toInt()
                elementItemsTable.elementId = item.elementId
                elementItemsTable.dishId = dishItems.dishId
                Log.d("dishIDQu", elementItemsTable.dishId)
                elementItemsTable.elementName = item.customizableName

                database.cartDao().insertDishElementCustomizationItems(elementItemsTable)
            }

            bundle.putBoolean(ConstantKeys.STATUS, true)

            // The dish id is used as stored, not converted with toString as in the other branch;
            // both read back all rows of the dish.
            val updatedDishItems = database.cartDao().getDishItemId(dishItems.dishId)
            var totalQuantity = 0.00
            for (i in updatedDishItems) {
                totalQuantity += i.quantity
            }
            bundle.putString(ConstantKeys.QUANTITY, totalQuantity.toInt().toString())


        }

        updateCartItems(outletId)

        return bundle
    }

    /**
     * Adds one more unit to the row of this dish that the DAO lists last. It returns the summed
     * quantity across all of the dish's rows. With no rows, the index is -1 and the call throws.
     */
    fun repeatCustomization(dishItem: DishItems, outletId: String, isRepeat: Boolean): Bundle {
        val bundle = Bundle()

        val dishItemValues = database.cartDao().getDishItemId(dishItem.dishId)

        val dishItemQuantity = dishItemValues[dishItemValues.size - 1]

        val value = (dishItemQuantity.quantity + 1)
        // Same pricing rule as elsewhere: the stored unit price, which already includes options,
        // times the new quantity.
        val totalPrice = (dishItemQuantity.price * value)

        val dishItemTable = DishItemTable()
        dishItemTable.quantity = value
        dishItemTable.totalPrice = totalPrice
        dishItemTable.displayPrice = "$totalPrice"
        database.cartDao().updateDishItems(
            value,
            "$totalPrice",
            "$totalPrice",
            dishItemValues[dishItemValues.size - 1].id
        )

        bundle.putBoolean(ConstantKeys.STATUS, true)

        val updatedDishItems = database.cartDao().getDishItemId(dishItem.dishId)
        var totalQuantity = 0.00
        for (i in updatedDishItems) {
            totalQuantity += i.quantity
        }
        bundle.putString(ConstantKeys.QUANTITY, totalQuantity.toInt().toString())

        Utils.log(TAG, "Quantity : ${totalQuantity}")

        updateCartItems(outletId)

        return bundle
    }

    /**
     * Prices a customized dish as the base price plus each selected option's price read as a
     * Double. A base of 120.0 with options "20" and "15.5" gives 155.5; an empty selection returns
     * the base unchanged.
     */
    fun getTotalInCustomization(
        vals: ArrayList<SelectedCustomizationsModel>, dishPrice: Double
    ): Double {
        var totalValue = 0.00
        for (i in vals) {
            totalValue += i.price.toDouble()
        }
        totalValue += dishPrice
        return totalValue
    }

    fun isCheckOutletAvailableInCart(): Boolean {
        // True when at least one outlet row exists, whichever outlet it is.
        val selectOutletIdFromDetails = database.cartDao().getOutlet()
        Utils.log(TAG, "isCheckOutletAvailableInCart : ${selectOutletIdFromDetails.size}")

        return selectOutletIdFromDetails.isNotEmpty()

    }

    /**
     * Creates the cart-details row with zero totals before the first dish, so that updateCartItems
     * inside increaseCartCount has an outlet row to write to.
     */
    fun addOutletId(dishItem: DishItems, outletId: String): Bundle {
        val cartDetailsTable = CartDetails()
        cartDetailsTable.outletId = outletId
        cartDetailsTable.totalAmount = 0.00
        cartDetailsTable.totalItems = 0.00
        val cartInsertId = database.cartDao().insertOutletId(cartDetailsTable)
        Utils.log(TAG, cartInsertId[0].toString())

        return increaseCartCount(dishItem, outletId)
    }

    fun checkOutletIdRepeated(outletId: String): Boolean {
        val checkOutlet = database.cartDao().checkOutlet(outletId)
        Log.e(TAG, "checkOutletIdRepeated: $outletId")

        // Compares outlet ids ignoring case, and returns false when the DAO finds no row.
        return checkOutlet != null && checkOutlet.outletId.equals(outletId, true)

    }

    fun getCartDetails(): CartDetails? {
        return database.cartDao().getCartDetails()
    }

    /**
     * The customization counterpart of addOutletId: it inserts a zeroed outlet row, then runs the
     * full customization add.
     */
    fun addOutletIdFromCustomization(
        dishItems: DishItems,
        outletId: String,
        selectedCustomizationsModels: ArrayList<SelectedCustomizationsModel>
    ): Bundle {
        val cartDetailsTable = CartDetails()
        cartDetailsTable.outletId = outletId
        cartDetailsTable.totalAmount = 0.00
        cartDetailsTable.totalItems = 0.00
        val cartInsertId = database.cartDao().insertOutletId(cartDetailsTable)
        Utils.log(TAG, cartInsertId[0].toString())

        return addNewCustomization(dishItems, selectedCustomizationsModels, outletId)
    }

    /**
     * Writes the cart quantities onto the menu response, changing it in place, and returns that
     * same instance. If anything throws, such as a non-numeric dish id, the partly updated model
     * is returned as it is. Items not found in the cart keep whatever quantity they already had.
     */
    fun changeQuantity(listDishesResponseModel: ListDishesResponseModel): ListDishesResponseModel {
        return try {
            val dishItemValues = database.cartDao().getAllDishItems()
            val countDishandQuantityModels = ArrayList<CountDishandQuantityModel>()

            val uniqueArrayList = ArrayList<Int>()
            for (i in dishItemValues) {
                // Dish ids are parsed as Int, so a value like "07" becomes 7 and is later compared
                // as "7".
                uniqueArrayList.add(i.dishId.toInt())
            }

            val removeDuplicates = removeDuplicates(uniqueArrayList)

            for (i in removeDuplicates.indices) {
                var totalQuantity = 0

                for (j in dishItemValues.indices) {
                    // Adds up every variant row of the same dish: rows for dish 12 with quantities
                    // 2.0 and 1.0 give one entry with id "12" and quantity 3.
                    if (removeDuplicates[i] == dishItemValues[j].dishId.toInt()) {
                        totalQuantity = (totalQuantity + dishItemValues[j].quantity).toInt()
                    }
                }
                val countDishandQuantityModel = CountDishandQuantityModel()
                countDishandQuantityModel.id = removeDuplicates[i].toString()
                countDishandQuantityModel.quantity = totalQuantity

                countDishandQuantityModels.add(countDishandQuantityModel)
                Utils.loge(TAG, "" + totalQuantity)
            }

            for (i in countDishandQuantityModels.indices) {
                Utils.log(
                    TAG,
                    "Id : ${countDishandQuantityModels[i].id} Quantity : ${countDishandQuantityModels[i].quantity}"
                )
            }

            for (i in countDishandQuantityModels.indices) {
                for (j in listDishesResponseModel.dishes.indices) {
                    // A non-zero flag means the dishes sit in subcategory lists; otherwise they
                    // sit directly in categoryValues.
                    if (listDishesResponseModel.dishes[j].isHavingSubCategory != 0) {
                        for (k in listDishesResponseModel.dishes[j].subCategoryValues.indices) {
                            for (l in listDishesResponseModel.dishes[j].subCategoryValues[k].dishItems.indices) {
                                if (countDishandQuantityModels[i].id.equals(
                                        listDishesResponseModel.dishes[j].subCategoryValues[k].dishItems[l].dishId,
                                        true
                                    )
                                ) {
                                    listDishesResponseModel.dishes[j].subCategoryValues[k].dishItems[l].quantity =
                                        countDishandQuantityModels[i].quantity
                                }
                            }
                        }
                    } else {
                        for (k in listDishesResponseModel.dishes[j].categoryValues.indices) {
                            if (countDishandQuantityModels[i].id.equals(
                                    listDishesResponseModel.dishes[j].categoryValues[k].dishId,
                                    true
                                )
                            ) {
                                listDishesResponseModel.dishes[j].categoryValues[k].quantity =
                                    countDishandQuantityModels[i].quantity
                            }
                        }

                    }
                }

            }

            listDishesResponseModel
        } catch (e: Exception) {
            // Any failure, including a parse error, is printed and swallowed, so the caller always
            // gets a model back.
            e.printStackTrace()
            listDishesResponseModel
        }

    }

    fun checkCustomizationdish(items: DishItems): Boolean {
        // True when no row of this dish is in the cart.
        val dishItemValues = database.cartDao().getDishItemId(items.dishId)
        return dishItemValues.isEmpty()
    }

    /**
     * Removes one unit of a dish, keyed by dish id. At a quantity of 1 or less, every row for that
     * dish id is deleted. STATUS is false only when no row was found.
     */
    fun decreaseCartCount(dishItem: DishItems, outletId: String): Bundle {
        val bundle = Bundle()

        val dishItemQuantity = database.cartDao().getDishItemQuantity(dishItem.dishId)

        if (dishItemQuantity != null) {
            if (dishItemQuantity.quantity <= 1) {

                database.cartDao().deleteDishItem(dishItem.dishId)

                bundle.putBoolean(ConstantKeys.STATUS, true)
                // QUANTITY is reported as "0" without reading back, because the row is gone.
                bundle.putString(ConstantKeys.QUANTITY, "0")

            } else {

                val value = (dishItemQuantity.quantity - 1)

                val totalPrice = when {
                    // At a quantity of 2, the total drops to one unit price; above that, one unit
                    // price is subtracted. For example, quantity 3, price 50.0 and total 150.0
                    // become quantity 2 and total 100.0.
                    dishItemQuantity.quantity <= 2 -> dishItemQuantity.price
                    else -> dishItemQuantity.totalPrice - dishItemQuantity.price
                }

                val dishItemTable = DishItemTable()
                dishItemTable.quantity = value
                dishItemTable.totalPrice = totalPrice
                dishItemTable.displayPrice = "$totalPrice"
                database.cartDao()
                    .updateDishItem(value, "$totalPrice", "$totalPrice", dishItem.dishId)

                bundle.putBoolean(ConstantKeys.STATUS, true)

                val updatedDishItem =
                    database.cartDao().getDishItemQuantity(dishItem.dishId)
                bundle.putString(
                    ConstantKeys.QUANTITY,
                    updatedDishItem.quantity.toInt().toString()
                )

                Utils.log(TAG, "Quantity : ${updatedDishItem.quantity}")
            }

            // Totals are recomputed only when a row existed, so the missing-row case leaves the
            // cart untouched.
            updateCartItems(outletId)

        } else {
            bundle.putBoolean(ConstantKeys.STATUS, false)
        }

        return bundle
    }

    fun deleteAllTableValues() {
        // Clears all five cart tables one after another, with no transaction around them.
        database.cartDao().deleteCartDetailsTable()
        database.cartDao().deleteCategoryItemsTable()
        database.cartDao().deleteDishCustomizationItemsTable()
        database.cartDao().deleteDishElementItemsTable()
        database.cartDao().deleteDishItemTable()
    }

    /**
     * Updates the in-progress option list and returns that same list, changed in place. A
     * single-choice pick replaces the earlier pick from its category, and the new pick goes to the
     * end of the list. A multi-choice pick is always appended, even if the same element is already
     * there.
     */
    fun addCustomizationElement(
        isSingleChoice: Boolean,
        categoryId: Int,
        elementId: Int,
        name: String?,
        price: String?,
        selectedCustomizationsModels: ArrayList<SelectedCustomizationsModel>,
        dishItems: DishItems?
    ): ArrayList<SelectedCustomizationsModel> {

        if (isSingleChoice) {

            var isPresent = 0
            var position = 0

            for (i in 0..selectedCustomizationsModels.size - 1) {
                // Only the last entry with this category is remembered, so only that one is
                // removed.
                if (selectedCustomizationsModels[i].categoryId == categoryId) {
                    isPresent = 1
                    position = i
                }
            }

            if (isPresent == 1) {
                // Replacing [cat1/el3] with a single-choice cat1/el5 leaves [cat1/el5].
                selectedCustomizationsModels.removeAt(position)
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

    fun getOnlyMenuItems(listDishesResponseModel: ListDishesResponseModel):
            ArrayList<MenuItemsModel> {

        // Builds one menu entry per top-level category, in response order, with no dishes
        // attached.
        val menuItemsModels = ArrayList<MenuItemsModel>()

        for (i in listDishesResponseModel.dishes.indices) {

            val menuItemsModel = MenuItemsModel()
            menuItemsModel.categoryId = listDishesResponseModel.dishes[i].categoryId
            menuItemsModel.categoryName = listDishesResponseModel.dishes[i].categoryName

            menuItemsModels.add(menuItemsModel)

        }

        return menuItemsModels
    }


    companion object {
        private val TAG: String = RestaurantDetailsViewModel::class.java.simpleName

        /**
         * Keeps the first occurrence of each element, compared with equals, in original order; [3,
         * 1, 3, 2] becomes [3, 1, 2]. The contains check makes this quadratic in the list size.
         */
        fun <T> removeDuplicates(list: ArrayList<T>): ArrayList<T> {
            val newList = ArrayList<T>()
            for (element in list) {
                if (!newList.contains(element)) {
                    newList.add(element)
                }
            }
            return newList
        }
    }

}
