/*
 * Process-wide cache of the ids of followed users, published through a LiveData set. subscribe
 * loads the followed anchors from FansApi and replaces the ids with their user ids; errors go to
 * FollowEventObserver, which calls back into onEvent so that code 106 empties the cache. The add,
 * remove, clear and replace methods all change the set returned by currentSet in place and post
 * that same object, so the LiveData value and the working set are one instance once anything has
 * been posted. These mutators and the count and contains queries are synchronized on the instance.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import app.api.FansApi;
import app.net.ErrorHandler;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.live.model.AnchorProfile;

import response.ListResponse;

public class FollowedUserSet
{
    private static FollowedUserSet instance;
    private final MutableLiveData<Set<Long>> followedUsers;
    private final Set<Long> initialSet = new HashSet<Long>();
    
    private FollowedUserSet() {
        this.followedUsers = new MutableLiveData();
    }
    
    /**
     * Static entry point used by FollowEventObserver to reach the private handleEvent.
     */
    public static void onEvent(final FollowedUserSet set, final ErrorHandler errorHandler) {
        set.handleEvent(errorHandler);
    }
    
    /**
     * Double-checked creation: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from each creating one.
     */
    public static FollowedUserSet getInstance() {
        if (FollowedUserSet.instance == null) {
            synchronized (FollowedUserSet.class) {
                if (FollowedUserSet.instance == null) {
                    FollowedUserSet.instance = new FollowedUserSet();
                }
            }
        }
        return FollowedUserSet.instance;
    }
    
    /**
     * Until something has been posted the LiveData is empty, so initialSet is used; the first post
     * then puts initialSet itself into the LiveData and later calls get the same set back.
     */
    private Set<Long> currentSet() {
        final Set set = this.followedUsers.getValue();
        Set hashSet;
        if ((hashSet = set) == null) {
            hashSet = this.initialSet;
        }
        return hashSet;
    }

    private void applyRoomList(final ListResponse<AnchorProfile> listResponse) {
        this.replaceUsers((List<AnchorProfile>)listResponse.getList());
    }

    private void handleEvent(ErrorHandler errorHandler) {
        // Code 106 drops the cached followed users.
        if (errorHandler.getCode() == 106) {
            this.clearUsers();
        }
    }

    /**
     * postValue may be called from any thread and hands the set to observers on the main thread;
     * several posts made before delivery reach observers as one update.
     */
    private void postUsers(final Set<Long> set) {
        this.followedUsers.postValue(set);
    }

    public synchronized void addUser(final long l) {
        final Set<Long> currentSet = this.currentSet();
        currentSet.add(l);
        this.postUsers(currentSet);
    }
    
    public MutableLiveData<Set<Long>> getFollowedUsers() {
        return this.followedUsers;
    }
    
    public synchronized int countUsers() {
        return this.currentSet().size();
    }
    
    public void subscribe() {
        final FollowedUserSet set = this;
        FansApi.getApi().subscribe(listResponse -> set.applyRoomList(listResponse), new FollowEventObserver(this));
    }
    
    public synchronized boolean containsUser(final long l) {
        return this.currentSet().contains(l);
    }
    
    public synchronized void clearUsers() {
        final Set<Long> currentSet = this.currentSet();
        currentSet.clear();
        this.postUsers(currentSet);
    }
    
    public synchronized void removeUser(final long l) {
        final Set<Long> currentSet = this.currentSet();
        // Posts only when the id was actually present, so removing an unknown id does not notify
        // observers.
        if (currentSet.remove(l)) {
            this.postUsers(currentSet);
        }
    }
    
    /**
     * A null list leaves the cache as it is; otherwise the ids are fully replaced, e.g. a set {1,
     * 2} and anchors with user ids 2 and 3 give {2, 3}.
     */
    public synchronized void replaceUsers(final List<AnchorProfile> list) {
        if (list == null) {
            return;
        }
        final Set<Long> currentSet = this.currentSet();
        currentSet.clear();
        final Iterator<AnchorProfile> iterator = list.iterator();
        while (iterator.hasNext()) {
            currentSet.add(iterator.next().getUserIdx());
        }
        this.postUsers(currentSet);
    }
}
