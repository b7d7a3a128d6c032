/*
 * A contract that pairs a RoutePlanner with a find call returning one RealConnection.
 */
package unnamed

import okhttp3.internal.connection.RealConnection

/** Finds a connection for an exchange by trying the plans of its route planner. */
interface ExchangeFinder {
    val routePlanner: RoutePlanner

    fun find(): RealConnection
}
