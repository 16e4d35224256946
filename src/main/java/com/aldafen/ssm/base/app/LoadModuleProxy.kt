/*
 * Fans each Application lifecycle call out to every ApplicationLifecycle implementation found
 * through ServiceLoader. The implementations are loaded once, on first use, and kept in file order
 * for every later call. In onCreate, those that are also foreground/background observers are
 * registered before any module's onCreate runs.
 */
package com.aldafen.ssm.base.app

import android.app.Application
import android.content.Context
import com.aldafen.ssm.base.utils.ForegroundBackgroundHelper
import com.aldafen.ssm.base.utils.ForegroundBackgroundObserver
import java.util.ServiceLoader

/**
 * Hands each Application stage to every module's [ApplicationLifecycle], as listed in
 * META-INF/services/com.aldafen.ssm.base.app.ApplicationLifecycle. Modules that are also
 * [ForegroundBackgroundObserver]s are registered with [ForegroundBackgroundHelper] in onCreate.
 */
class LoadModuleProxy : ApplicationLifecycle {

    /**
     * Unsynchronized lazy load, found with this class's class loader; each module instance is
     * created once and reused for all stages.
     */
    private val mModules: List<ApplicationLifecycle> by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLoader.load(ApplicationLifecycle::class.java, javaClass.classLoader).toList()
    }

    override fun onAttachBaseContext(context: Context) {
        mModules.forEach { it.onAttachBaseContext(context) }
    }

    override fun onCreate(application: Application) {
        // Registering first means the observers are already in place while the modules' onCreate
        // runs.
        mModules.filterIsInstance<ForegroundBackgroundObserver>().forEach(ForegroundBackgroundHelper::addObserver)
        mModules.forEach { it.onCreate(application) }
    }

    override fun onTerminate(application: Application) {
        mModules.forEach { it.onTerminate(application) }
    }

    /**
     * Concatenates the modules' task lists in module order; each module's own order is kept.
     */
    override fun initByFrontDesk(): List<() -> String> = mModules.flatMap { it.initByFrontDesk() }

    override fun initByBackstage() {
        mModules.forEach { it.initByBackstage() }
    }
}
