/*
 * Stand-in for the Angle 2D engine's object tree, written for SketchWars from its callers. Each
 * step steps the living children in mZ order; a child that has died leaves its parent and becomes
 * reusable for the pools. A pooled object never added is reusable as soon as it dies.
 */
package com.android.angle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AngleObject {
	private static final Comparator<AngleObject> BY_Z = new Comparator<AngleObject>() {
		public int compare(AngleObject a, AngleObject b) {
			return Integer.compare(a.mZ, b.mZ);
		}
	};

	public List<AngleObject> mChilds = new ArrayList<AngleObject>();
	public int mZ;
	public boolean mDie;
	public boolean mReusable;
	AngleObject mParent;

	public void setDie(boolean die) {
		mDie = die;
		mReusable = die && mParent == null;
	}

	/** Inserts behind the children of the same or lower mZ; a child already here stays once. */
	public void addObject(AngleObject child) {
		if (child.mParent == this)
			return;
		if (child.mParent != null)
			child.mParent.removeObject(child);
		int at = mChilds.size();
		while (at > 0 && mChilds.get(at - 1).mZ > child.mZ)
			at--;
		mChilds.add(at, child);
		child.mParent = this;
		child.mReusable = false;
	}

	public void removeObject(AngleObject child) {
		if (child.mParent != this)
			return;
		mChilds.remove(child);
		child.mParent = null;
		child.mReusable = child.mDie;
	}

	public void removeAll() {
		for (AngleObject child : new ArrayList<AngleObject>(mChilds))
			removeObject(child);
	}

	public void sortChilds() {
		Collections.sort(mChilds, BY_Z);
	}

	public int count() {
		return mChilds.size();
	}

	/** Works on a copy, so children added or removed meanwhile don't break this step. */
	public void step(float secondsElapsed) {
		for (AngleObject child : new ArrayList<AngleObject>(mChilds)) {
			if (!child.mDie && child.mParent == this)
				child.step(secondsElapsed);
		}
		for (AngleObject child : new ArrayList<AngleObject>(mChilds)) {
			if (child.mDie)
				removeObject(child);
		}
	}
}
