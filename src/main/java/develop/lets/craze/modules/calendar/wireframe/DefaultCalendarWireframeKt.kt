/*
 * Layout id of the container the calendar wireframe puts fragments into.
 */
@file:JvmName("DefaultCalendarWireframeKt")

package develop.lets.craze.modules.calendar.wireframe

import develop.lets.craze.R

const val CONTAINER_ID = R.id.container
