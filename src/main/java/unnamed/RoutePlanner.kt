/*
 * A caller takes an attempt from plan(), runs its connectTcp and then its connectTlsEtc, and turns
 * a ConnectResult with neither nextPlan nor throwable into a RealConnection through handleSuccess.
 * hasNext reports whether another plan remains after failedConnection, which is null when no
 * connection was made.
 */
package unnamed

import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RealConnection

/** Plans the connection attempts of one call; follow-up plans wait in deferredPlans. */
interface RoutePlanner {
    val call: RealCall
    val deferredPlans: ArrayDeque<Plan>

    fun plan(): Plan

    fun hasNext(failedConnection: RealConnection?): Boolean

    /** One connection attempt: TCP first, then TLS and the rest. */
    interface Plan {
        val isReady: Boolean

        fun connectTcp(): ConnectResult

        fun connectTlsEtc(): ConnectResult

        fun handleSuccess(): RealConnection
    }

    /** The outcome of a step: a plan to try next, a failure, or neither when the step succeeded. */
    class ConnectResult(val plan: Plan, val nextPlan: Plan? = null, val throwable: Throwable? = null)
}
