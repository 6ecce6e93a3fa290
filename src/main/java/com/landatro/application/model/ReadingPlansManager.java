package com.landatro.application.model;

import com.landatro.application.model.plans.ReadingPlansDescriptor;
import com.landatro.objects.ReadingPlan;

/******************************************************************************
 * <code>ReadingPlansManager.java</code>
 *
 * This class holds the state of the reading plans screens: the descriptors for
 * all plans and the user's plans, the current plan and a context variable.
 *
 *****************************************************************************/
public class ReadingPlansManager extends Manager {

    // e.g. plans for a certain filter !
    private ReadingPlansDescriptor allPlansDescriptor;
    private ReadingPlansDescriptor myPlansDescriptor;

    // the current plan i'm viewing
    private ReadingPlan currentPlan;

    private static ReadingPlansManager INSTANCE;

    /**
     * Starts at -1 rather than 0 until setContext is called.
     */
    private int context = -1;

    public static synchronized ReadingPlansManager getInstance() {
        if (INSTANCE == null)
            INSTANCE = new ReadingPlansManager();
        synchronized (INSTANCE.getReleaseLock()) {
            return INSTANCE;
        }
    }

    /**
     * Both descriptors are created once and never replaced; clean() only releases their contents.
     */
    private ReadingPlansManager() {
        this.allPlansDescriptor = new ReadingPlansDescriptor();
        this.myPlansDescriptor = new ReadingPlansDescriptor();
    }

    public ReadingPlansDescriptor getAllPlansDescriptor() {
        return this.allPlansDescriptor;
    }

    public ReadingPlansDescriptor getMyPlansDescriptor() {
        return this.myPlansDescriptor;
    }

    public ReadingPlan getCurrentPlan() {
        return this.currentPlan;
    }

    public void setCurrentPlan(ReadingPlan currPlan) {
        this.currentPlan = currPlan;
    }

    public int getContext() {
        return this.context;
    }

    public void setContext(int context) {
        this.context = context;
    }

    /**
     * currentPlan and context are not reset and survive a release.
     */
    public void clean() {
        this.allPlansDescriptor.release();
        this.myPlansDescriptor.release();
    }
}
