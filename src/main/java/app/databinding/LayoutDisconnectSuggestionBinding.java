/*
 * Binds the same disconnect views as LayoutDisconnectBinding but takes visibility as a plain
 * Boolean, so nothing is observed: a new value reaches the container only through another
 * setVisible call. The presenter supplies the retry click handler. Setters set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits and updates the container's
 * visibility, the button's listener and, on a full rebind, touch consumption.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.ConnectionState;

import co.melvidor.time.R;
import co.melvidor.time.ui.custom.TimeMediumTextView;
import co.melvidor.time.ui.custom.TimeRegularTextView;

public class LayoutDisconnectSuggestionBinding extends AbstractDisconnectBooleanBinding {

                /**
                 * Slots 2 to 4 are located by id; slots 0 and 1 are read as container and button.
                 */
                public static final SparseIntArray sViewsWithIds;
                static {
                        
                        sViewsWithIds = new SparseIntArray();
                        sViewsWithIds.put(R.id.img_disconnect, 2);
                        sViewsWithIds.put(R.id.title_disconnect, 3);
                        sViewsWithIds.put(R.id.description_disconnect, 4);
                }
                
                public OnClickListenerImpl mClickListener;

                public LayoutDisconnectSuggestionBinding(DataBindingComponent bindingComponent, View root
                    ) {
                        // mapBindings returns a five-slot array; no included layouts are passed.
                        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
                }

                private LayoutDisconnectSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
                    ) {
                        // Zero local fields, because the plain Boolean is never registered for
                        // change callbacks.
                        super(bindingComponent, root, 0
                            , (AppCompatButton) bindings[1]
                            , (TimeRegularTextView) bindings[4]
                            , (ImageView) bindings[2]
                            , (ConstraintLayout) bindings[0]
                            , (TimeMediumTextView) bindings[3]
                    );
                            
                        this.button.setTag(null);
                        this.container.setTag(null);
                        setRootTag(root);
                        invalidateAll();
                }
                @Override
                public void invalidateAll() {
                    synchronized(this) {
                            // Full-rebind bit; the visibility mask (0x5) and the listener mask
                            // (0x6) both include it, and it alone triggers the touch step.
                            mDirtyFlags = 0x4L;
                    }
                    requestRebind();
                }
                @Override
                public boolean hasPendingBindings() {
                    synchronized(this) {
                        // Pending means any unprocessed bit; there is no child binding to ask.
                        if (mDirtyFlags != 0) {
                            return true;
                        }
                    }
                    return false;
                }
            
                @Override
                public void setVisible(Boolean Visible) {
                    // Stores the value without registering anything, so visibility changes only
                    // when this setter is called again.
                    this.visible = Visible;
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    // Notifies with BR id 4 so listeners on this binding see the change.
                    notifyPropertyChanged(4);
                    super.requestRebind();
                }
                @Override
                public void setPresenter(ConnectionState Presenter) {
                    this.presenter = Presenter;
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    notifyPropertyChanged(6);
                    super.requestRebind();
                }

                @Override
                public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                    // Always false: no field is observed, so there is never a bit to set.
                    return false;
                }

                @Override
                public void executeBindings() {
                    long dirtyFlags = 0;
                    // Copy and clear under the lock, so a setter that runs during the pass
                    // schedules a new pass instead of being lost.
                    synchronized(this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0;
                    }
                    OnClickListenerImpl presenterOnRetryClick = null;
                    int androidxDatabindingViewDataBindingSafeUnboxVisibleViewVISIBLEViewGONE = 0;
                    boolean visible = false;
                    ConnectionState presenter = this.presenter;
                    java.lang.Boolean Visible = this.visible;

                    if ((dirtyFlags & 0x5L) != 0) {

                        
                                // A null Boolean is read as false rather than unboxed, so null
                                // hides the container. Example: null or FALSE gives View.GONE, and
                                // TRUE gives View.VISIBLE.
                                if (Visible == null) {
                                    // read false
                                    visible = false;
                                } else {
                                    // read Visible
                                    visible = Visible;
                                }
                            if((dirtyFlags & 0x5L) != 0) {
                                if(visible) {
                                        dirtyFlags |= 0x10L;
                                }
                                else {
                                        dirtyFlags |= 0x8L;
                                }
                            }
                                
                                
                                // read visible ? View.VISIBLE : View.GONE
                                androidxDatabindingViewDataBindingSafeUnboxVisibleViewVISIBLEViewGONE = (visible ? View.VISIBLE : View.GONE);
                    }
                    if ((dirtyFlags & 0x6L) != 0) {

                    
                                // One listener instance is reused and retargeted at the current
                                // presenter.
                                if (presenter != null) {
                                    // read (presenter::onRetryClick)
                                    if (mClickListener == null) {
                                        mClickListener = new OnClickListenerImpl();
                                    }
                                    mClickListener.value = presenter;
                                    presenterOnRetryClick = mClickListener;
                                }
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                            // With a null presenter this installs null and removes the retry
                            // handler.
                            this.button.setOnClickListener(presenterOnRetryClick);
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                            this.container.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVisibleViewVISIBLEViewGONE);
                    }
                    if ((dirtyFlags & 0x4L) != 0) {
                            // Runs only when 0x4 is set, which invalidateAll sets.
                            app.ui.TouchUtils.setTouchConsumed(this.container, true);
                    }
                }
                public static class OnClickListenerImpl implements View.OnClickListener {
                    public ConnectionState value;
                    @Override
                    public void onClick(View arg0) { 
                            // Calls onRetryClick on the presenter captured in the last presenter
                            // pass.
                            value.onRetryClick(arg0);
                    }
                }
                // dirty flag
                public long mDirtyFlags = 0xffffffffffffffffL;
                /* flag mapping
                    flag 0 (0x1L): visible
                    flag 1 (0x2L): presenter
                    flag 2 (0x4L): null
                flag mapping end*/

                @Override
                public boolean setVariable(int variableId, Object variable) {
                    // BR ids as the setters notify them: 4 visible, 6 presenter.
                    if (4 == variableId) {
                        // A null value is allowed and is later read as false; a non-Boolean throws
                        // ClassCastException.
                        setVisible((Boolean) variable);
                    } else if (6 == variableId) {
                        setPresenter((ConnectionState) variable);
                    } else {
                        // Other ids return false so the caller knows this layout has no such
                        // variable.
                        return false;
                    }
                    return true;
                }
            }
