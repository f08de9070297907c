package com.app.anydeliver.Modules.Eatoo.View.Activities

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Supplies the input date formatter of the payment method activity.
 */
internal object InputFormatterSupplier : () -> SimpleDateFormat {
    /**
     * Builds a new formatter on each call, since SimpleDateFormat holds mutable state.
     */
    override fun invoke() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
}
