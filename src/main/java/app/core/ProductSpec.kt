/*
 * Copies the product id and type from a builder; both may be null.
 */
package app.core

class ProductSpec(builder: ProductSpecBuilder) {
    @JvmField val productId: String? = builder.productId
    @JvmField val productType: String? = builder.productType
}
