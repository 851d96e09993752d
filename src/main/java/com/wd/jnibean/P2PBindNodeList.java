/*
 * List of P2P bind nodes that keeps at most one node per device ID, guarded by the object's lock,
 * with live and copied views and a bulk replace.
 */
package com.wd.jnibean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  设备绑定 集合类
 */
public class P2PBindNodeList {
    private List<P2PBindNode> mP2PNodeList = new ArrayList<P2PBindNode>();

    public void addP2PBindNode(P2PBindNode  p2PBindNode ) {
        synchronized (this) {
            boolean bAdded = false;
            if ( mP2PNodeList != null ) {

            for (int i = 0; i < mP2PNodeList.size(); i++) {
                // Matching is by deviceID only, so a later node with the same ID but a different
                // deviceFlag is neither added nor swapped in.
                if ((mP2PNodeList.get(i).getDeviceID()).equals( p2PBindNode.getDeviceID() )) {
                    bAdded = true;
                    break;
                }
            }

            if (!bAdded) {
                mP2PNodeList.add( p2PBindNode );
            }
        }

        }
    }

    public void clearList() {
        synchronized (this) {
            mP2PNodeList.clear();
        }
    }

    public List<P2PBindNode> getListP2pBindNode() {
        return mP2PNodeList;
    }

    /**
     * Shallow copy taken under the lock; the nodes are shared with the stored list.
     */
    public  List<P2PBindNode> getListP2pBindNodeWithCopy() {
        synchronized (this) {
            List<P2PBindNode>  listP2PBindNodeCopy = new ArrayList<P2PBindNode>();

            for ( P2PBindNode  p2pBindNode: mP2PNodeList ) {
                listP2PBindNodeCopy.add(p2pBindNode);
            }

            return listP2PBindNodeCopy;
        }
    }

    /**
     * Replaces all contents with the argument's elements in order under one lock; the duplicate-ID
     * check of addP2PBindNode is not applied, and the argument list itself is not kept.
     */
    public void setListP2pBindNodeWithCopy( List<P2PBindNode>  listP2PNode ) {
        synchronized (this) {
            mP2PNodeList.clear() ;

            for ( P2PBindNode  p2pBindNode: listP2PNode ) {
                mP2PNodeList.add(p2pBindNode);
            }

        }
    }
}
