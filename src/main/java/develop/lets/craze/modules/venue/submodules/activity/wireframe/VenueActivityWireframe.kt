/*
 * Wireframe type for venue activity navigation; it declares no members.
 */
package develop.lets.craze.modules.venue.submodules.activity.wireframe

interface VenueActivityWireframe
