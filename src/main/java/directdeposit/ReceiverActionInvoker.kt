/*
 * A no-argument function object that runs one of seventeen numbered actions, 0 through 16, against
 * its bound receiver, plus a fallback for any other number. The dispatchCase value is fixed at
 * construction, so each instance always takes the same branch. The other constructor arguments go
 * unchanged to the superclass, with flags moved to second place. Most branches cast the receiver
 * and make one call, returning Unit. Cases 5, 6, 7, 14 and 16 and the fallback return a computed
 * value instead.
 */
package directdeposit

import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorActivity
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyFragment
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import l1.G_2
import l1.v0_2

/**
 * Each branch casts the receiver with `as`, so a receiver of the wrong type for its dispatchCase
 * throws ClassCastException.
 */
class ReceiverActionInvoker(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  @JvmField val dispatchCase: Int
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), () -> Any? {
  override fun invoke():Any?{
    when(dispatchCase){
       0->{
      (receiver as DirectDepositAchCopyFragment).showGeneralErrorDialog()
      return Unit
    }
    
   // Cases 0 and 1 make the same call, as do 9 and 10, and 12 and 13.
   1->{
      (receiver as DirectDepositAchCopyFragment).showGeneralErrorDialog()
      return Unit
    }
    
    2->{
      (receiver as SsoWebViewFragment).sendCloseClickedOutputAndTrackEvent()
      return Unit
    }
    
    3->{
      // When no node is focused, this branch sweeps the event-node set. When the focused node
      // passes its `n` check, it first walks ancestors and then sweeps. If that check fails,
      // neither runs, and the final four steps still run.
      val node = receiver as R0.g_2
      val focusTargetNode = node.d
      val focusOrder = node.e
      val focusedNode = node.c.get() as R0.y_2?
      if (focusedNode == null) {
        // Nothing is focused: every pending event node becomes inactive.
        val elements = focusOrder.b
        val metadata = focusOrder.a
        // Each metadata long packs eight one-byte slot markers. With fewer than two longs,
        // lastIndex is negative and no group is scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
          var group = 0
          while (true) {
            var slot = metadata[group]
            // Skip groups whose slots are all empty or deleted.
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              // For a group before lastIndex, the inverted difference is non-negative and gives 8
              // slots. For group equal to lastIndex, the inverse of 0 is -1, which shifts to 1 and
              // gives 7 slots.
              val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
              for (index in 0 until slotCount) {
                // A marker byte below 128 has its high bit clear, which marks an occupied slot.
                // Its element sits at group * 8 + index.
                if ((slot and 0xffL) < 128L) {
                  (elements[(group shl 3) + index] as R0.e_2).B(R0.x_2.Inactive)
                }
                slot = slot shr 8
              }
              // Only the last group scans fewer than 8 slots, so this ends the loop there.
              if (slotCount != 8) {
                break
              }
            }
            if (group == lastIndex) {
              break
            }
            group++
          }
        }
      } else if (focusedNode.n) {
        if (focusTargetNode.c(focusedNode)) {
          focusedNode.N0()
        }
        val focusStateImpl = focusedNode.M0()
        if (!focusedNode.a.n) {
          i1.a_2.b("visitAncestors called on an unattached node")
        }
        var current: M0.r_2? = focusedNode.a
        var ancestors: G_2? = l1.f_2.x(focusedNode)
        var activeCount = 0
        while (ancestors != null) {
          // Ancestors whose aggregated kind bits lack 0x1400 are skipped without walking their
          // nodes.
          if (((ancestors.F.f as M0.r_2).d and 0x1400) != 0) {
            while (current != null) {
              val kindSet = current.c
              if ((kindSet and 0x1400) != 0) {
                // Only the 0x400 bit raises activeCount. A node with only 0x1000 is examined but
                // not counted.
                if ((kindSet and 0x400) != 0) {
                  activeCount++
                }
                if (current is R0.e_2 && focusOrder.c(current)) {
                  // The nearest focus target reports the real state, those above it are active parents.
                  if (activeCount <= 1) {
                    current.B(focusStateImpl)
                  } else {
                    current.B(R0.x_2.ActiveParent)
                  }
                  focusOrder.l(current)
                }
              }
              current = current.e
            }
          }
          ancestors = ancestors.v()
          // The walk continues from the head node of the next ancestor. When ancestors runs out,
          // the walk stops.
          current = ancestors?.F?.e as v0_2?
        }
        // Event nodes not reached from the focused node become inactive.
        val elements = focusOrder.b
        val metadata = focusOrder.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
          var group = 0
          while (true) {
            var slot = metadata[group]
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
              for (index in 0 until slotCount) {
                if ((slot and 0xffL) < 128L) {
                  (elements[(group shl 3) + index] as R0.e_2).B(R0.x_2.Inactive)
                }
                slot = slot shr 8
              }
              if (slotCount != 8) {
                break
              }
            }
            if (group == lastIndex) {
              break
            }
            group++
          }
        }
      }
    // These four steps run after both branches, with node.f cleared last.
    node.b.invoke()
    focusTargetNode.b()
    focusOrder.b()
    node.f = false
      return Unit
    }
    
    4->{
      val target = receiver as R0.l
      // target.c runs only when target.l is null or the state from target.f is Inactive.
      if (target.l == null || target.f.M0() == R0.x_2.Inactive) {
        target.c.invoke()
      }
      return Unit
    }
    
    5->{
    // The result of ko.m.r on the current thread's name and this prefix is returned unchanged.
    val name = Thread.currentThread().name
    return ko.m.r(name, "Firebase Background Thread #", false)
    }
    
    6->{
    val name = Thread.currentThread().name
    return ko.m.r(name, "Firebase Blocking Thread #", false)
    }
    
    7->{
      // Returns true on any thread other than the main looper's thread.
      return !Looper.getMainLooper().isCurrentThread
    }
    
    8->{
      (receiver as PayAdvanceCoordinatorActivity).finish()
      return Unit
    }
    
    9->{
      (receiver as e.C_2).f()
      return Unit
    }
    
    10->{
      (receiver as e.C_2).f()
      return Unit
    }
    
    11->{
      (receiver as AccountNumbersFragment).showGeneralErrorDialog()
      return Unit
    }
    
    12->{
      (receiver as BillPayGuideFragment).showGeneralErrorDialog()
      return Unit
    }
    
    13->{
      (receiver as BillPayGuideFragment).showGeneralErrorDialog()
      return Unit
    }
    
    14->{
      val view = receiver as View
      val sdkInt = Build.VERSION.SDK_INT
      // Below API 30 the F.d_2.l call is skipped. Below API 29 the branch always returns null.
      if (sdkInt >= 30) {
        F.d_2.l(view)
      }

      if (sdkInt >= 29) {
        val session: ContentCaptureSession? = A3.d_2.d(view)
        if (session != null) {
          return p1.a_2(session, view)
        }
      }

      return null
    }
    
    15->{
    val view = receiver as m1.w_2
    // clearFocus runs only when the view itself is focused or holds focus in a descendant.
    // Otherwise nothing changes.
    if (!view.isFocused && !view.hasFocus()) {
      if (view.hasFocus()) {
        view.findFocus()?.clearFocus()
        view.clearFocus()
      }
    } else {
      view.clearFocus()
    }
    return Unit
    }
    
    16->{
    return (receiver as m1.w_2).A()
    }
    
    else -> {
      // Any dispatchCase outside 0 through 16, including negative values, lands here.
      return lo.g_2.a.e()
    }
    
    }
  }
}
