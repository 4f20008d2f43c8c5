/*
 * Registers a Disposable with a CompositeDisposable so they are disposed together.
 */
package app.rx.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(disposables: CompositeDisposable) {
    disposables.add(this)
}
