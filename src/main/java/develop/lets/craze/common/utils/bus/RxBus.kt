package develop.lets.craze.common.utils.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus. Subscribers filter publisher by event type; an event posted with no
 * subscriber is lost.
 */
object RxBus {

    private val subject = PublishSubject.create<Any>().toSerialized()

    val publisher: Observable<Any> get() = subject

    fun post(event: Any) {
        subject.onNext(event)
    }
}
