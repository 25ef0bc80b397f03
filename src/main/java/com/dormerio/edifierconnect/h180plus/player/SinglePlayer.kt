/*
 * Loops one asset audio file without a gap by keeping a queue of StatePlayer instances over the
 * same asset. reset() releases the old queue, starts a 100 ms poll on Schedulers.single(), and
 * queues one auto-playing player and one that only prepares. When the head reports willComplete,
 * appendPlayer starts the second player, drops the head and queues a fresh one, which keeps two
 * players after each step. start() and pause() act only on the head, and stop() ends the poll and
 * releases every player. reset must run first, because start, pause and appendPlayer return early
 * while assetName is empty.
 */
package com.dormerio.edifierconnect.h180plus.player

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.TimeUnit

class SinglePlayer {
    /**
     * Holds the poll subscription; reset clears it for reuse, while stop disposes it for good.
     */
    private val disposable = CompositeDisposable()
    /**
     * Index 0 is the playing player and index 1 its prepared successor; the synchronized list is
     * shared with the poll thread.
     */
    private val player = Collections.synchronizedList<StatePlayer>(mutableListOf())

    private var assetName = ""

    fun tryAppend() {
        // Poll until the current player is about to finish, then queue the next one
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .filter {
                    // An empty list gives false, so the poll keeps ticking without acting.
                    player.getOrNull(0)?.willComplete() ?: false
                }
                .subscribeOn(Schedulers.single())
                .subscribeWithDisposable(disposable){
                    appendPlayer()
                }
    }

    @Synchronized
    private fun appendPlayer(){
        Logger.t(TAG).v("appendPlayer")
        // With two or more players queued, the second starts before the head is dropped.
        if (player?.size ?: 0 > 1)
            player[1].start()

        if (player?.size ?: 0 > 1)
            player.removeAt(0)

        if (assetName.isEmpty()) return
        // Each player opens its own descriptor on the asset, so the outgoing and incoming players
        // read independently.
        val afd = DormerioApplication.context!!.resources.assets.openFd(assetName)
        val temp = StatePlayer(afd)
        player?.add(temp)
        Logger.t(TAG).v("appendPlayer size:" + player?.size)
    }

    @Synchronized
    fun reset(name: String){
        assetName = name

        // Stops the previous poll so it no longer queues players for the old asset.
        disposable.clear()
        try {
            // Every player is paused, then released, each inside tryRun so that one failing player
            // does not skip the rest.
            player?.forEach {
                tryRun { it.pause() }
            }
            player?.forEach {
                tryRun { it.release() }
            }
            player?.clear()
        }catch (e:Exception){

        }
        if (name.isEmpty()) return
        Logger.t(TAG).v("reset:" + name)

        tryAppend()
        // The first player starts itself once prepared; the second only prepares and waits for
        // appendPlayer to start it.
        player.add(StatePlayer(DormerioApplication.context!!.resources.assets.openFd(assetName), true))
        player.add(StatePlayer(DormerioApplication.context!!.resources.assets.openFd(assetName)))
    }

    companion object {
        const val TAG = "single"
    }

    private fun tryRun(call: () -> Unit) {
        try {
            call()
        } catch (e: Exception) {
        }
    }

    private fun runNewThread(call: () -> Unit) {
        Observable.just(call).doOnNext { call() }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithDisposable(disposable) {
                }
    }

    fun start() {
        if (assetName.isEmpty()) return
        Logger.t(TAG).v("start")
        // NORMAL means prepareAsync has not finished yet, and a RELEASE player cannot be
        // restarted, so either case only logs.
        if (player?.get(0)?.state() == StatePlayer.State.NORMAL || player.get(0)?.state() == StatePlayer.State.RELEASE) {
            Logger.t(TAG).v("no prepared")
        } else {
            Logger.t(TAG).v("prepared start")
            player.getOrNull(0)?.start()
        }
    }

    fun pause() {
        if (assetName.isEmpty()) return
        Logger.t(TAG).v("pause")

        tryRun {
            player.getOrNull(0)?.pause()
        }
    }

    fun stop() {
        try {
            // A disposed CompositeDisposable also disposes anything added later at once, so a poll
            // started after stop would not run.
            disposable.dispose()
            if(player!= null && !player.isEmpty())
                player?.forEach {
                    it.release()
                }
        }catch (e:Exception){

        }
    }
}
