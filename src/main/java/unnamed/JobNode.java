/*
 * A node in a job's handler list that also serves as an incomplete job state of its own, always
 * active and with no list. dispose removes it from its job without locks. When the node is the
 * job's whole state, it swaps in the empty marker. When the job holds a list, it unlinks itself by
 * marking its next link as removed.
 */
package unnamed;

public abstract class JobNode extends ListNode implements DisposableHandle, Incomplete {
	/**
	 * The job must be assigned before dispose, getParent or toString, since all of them go through
	 * here.
	 */
	public final JobImpl getJob() {
		JobImpl job = this.job;
		if (job == null) {
			Checks.throwUninitialized("job");
			throw null;
		}
		return job;
	}


	public JobImpl job;

	@Override
	public final boolean isActive() {
		return true;
	}

	@Override
	public final NodeList getList() {
		return null;
	}

	@Override
	public final void dispose() {
		final JobImpl thisJob = getJob();
		while (true) {
			final Object state;
			state = JobImpl.STATE_UPDATER.get(thisJob);
			if (state instanceof JobNode) {
				if (state != this) return;
				do {
					// The swap is retried only while the state is still this node; if the state
					// changed, the outer loop reads it again.
					if (JobImpl.STATE_UPDATER.compareAndSet(thisJob, state, JobMarkers.EMPTY)) return;
				} while (JobImpl.STATE_UPDATER.get(thisJob) == state);
				continue;
			} else if (state instanceof Incomplete incomplete) {
				// A state without a list cannot hold this node, so there is nothing to remove.
				if (incomplete.getList() == null) return;
				while (true) {
					final Object next = ListNode.NEXT_UPDATER.get(this);
					if (next instanceof RemovedNode) return;
					if (next == this) {
						return;
					}
					final ListNode node = (ListNode) next;

					// One RemovedNode per successor is created and cached, and this node's next
					// link is swung to it. A next link that is already marked means removal is
					// done.
					var ref = (RemovedNode) ListNode.REMOVED_REF_UPDATER.get(node);
					if (ref == null) {
						ref = new RemovedNode(node);
						ListNode.REMOVED_REF_UPDATER.set(node, ref);
					}
					do {
						if (ListNode.NEXT_UPDATER.compareAndSet(this, next, ref)) {
							node.helpRemove();
							return;
						}
					} while (ListNode.NEXT_UPDATER.get(this) == next);
				}
			} else {
				return;
			}
		}
	}

	public abstract void onCancelled(Throwable cause);

	public abstract boolean isScopeActive();

	public Job getParent() {
		return getJob();
	}

	@Override
	public final String toString() {
		return getClass().getSimpleName()
			+ "@" + Hex.hashHex(this)
			+ "[job@" + Hex.hashHex(getJob()) + "]";
	}
}
