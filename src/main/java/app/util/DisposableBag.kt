// Name the map screen gives the Rx disposables it clears when its view goes away.
package app.util

typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
