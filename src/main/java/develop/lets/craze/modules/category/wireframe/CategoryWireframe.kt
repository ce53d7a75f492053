/*
 * Routing contract that lets category logic close its screen.
 */
package develop.lets.craze.modules.category.wireframe

interface CategoryWireframe {
    fun close()
}
