/*
 * Mutable product id and type for a ProductSpec, both null until set.
 */
package app.core

class ProductSpecBuilder(private val kind: Int, private val flag: Boolean) {
    @JvmField var productId: String? = null
    @JvmField var productType: String? = null
}
