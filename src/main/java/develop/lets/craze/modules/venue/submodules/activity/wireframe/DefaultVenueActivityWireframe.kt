/*
 * Wireframe for the venue activity screen that keeps a reference to its hosting fragment.
 */
package develop.lets.craze.modules.venue.submodules.activity.wireframe

import develop.lets.craze.modules.venue.submodules.activity.FragmentActivityVenue

class DefaultVenueActivityWireframe(private val fragmentActivityVenue: FragmentActivityVenue):
    VenueActivityWireframe
