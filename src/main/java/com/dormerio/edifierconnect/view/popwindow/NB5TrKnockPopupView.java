/*
 * Shows a bottom popup where the user picks the actions for the left or right side and queues the
 * chosen setting as a command. The int lrvalue picks the title, hint text and option list; 1 and 3
 * make a left popup, where 2 or 3 options are multi-selected and can be reordered by horizontal
 * drag, while 2 and 4 give a single choice. onCreate wires the views, the adapter, the drag helper
 * and the confirm button, which turns the adapter's current state into bytes via CommandData and
 * hands them to SendMessageManageProxy before dismissing.
 */
package com.dormerio.edifierconnect.view.popwindow;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.adapter.NB5TrClickAdapter;
import com.dormerio.edifierconnect.mode.NB5OrderBean;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.library.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NB5TrKnockPopupView extends CustomBottomPopupView {
    private final static String TAG = "NB5TrKnockPopupView";
    private RecyclerView recyclerView;
    private TextView comfirmTv;
    private TextView titleTv;
    private List<NB5OrderBean> nb5OrderBeanList;
    private NB5TrClickAdapter nb5TrClickAdapter;
    /**
     * Adapter position of the current single choice; starts at 0, and the right-side confirm sends
     * it 1-based.
     */
    private int setPosition;
    private Context mContext;
    private ItemTouchHelper mItemTouchHelper;
    private int targetPosition;
    private boolean isDragSuccess = false;
    private int lrvalue;
    /**
     * Chooses between the multi-select, draggable left mode and the single-choice right mode, both
     * on confirm and in setSelectItem.
     */
    private boolean isLeft=false;
    /**
     * Bits gathered on a left-side confirm; kept as a field, so it is set back to 0 when a confirm
     * is rejected.
     */
    private byte resultByte=0;

    /**
     * Only values 1 to 4 match a case in getNb5ClickSettingData; any other value leaves the option
     * list empty and the title unset.
     */
    public NB5TrKnockPopupView(@NonNull Context context, int lrvalue) {
        super(context);
        this.mContext = context;
        this.lrvalue=lrvalue;
        if(lrvalue==1||lrvalue==3){
            this.isLeft=true;
        }
    }
    /**
     * This path leaves lrvalue at 0, so onCreate builds an empty option list, shows the right-side
     * hint text and passes false as the adapter's side flag.
     */
    public NB5TrKnockPopupView(@NonNull Context context,boolean isLeft) {
        super(context);
        this.mContext = context;
        this.isLeft = isLeft;
    }

    /**
     * Before onCreate has built the adapter the list is only stored; afterwards it is pushed into
     * the adapter.
     */
    public void setNb5TrClickSettingData(List<NB5OrderBean> nb5OrderBeans) {
        this.nb5OrderBeanList = nb5OrderBeans;

        if (null != nb5TrClickAdapter) {
            nb5TrClickAdapter.setNB5OrderBeans(nb5OrderBeans);
        }
    }

    public void setSelectItem(int position,int order) {
        setPosition = position;
        if (null != nb5TrClickAdapter) {
            // Single-click mode is the opposite of isLeft, so the right side allows one choice and
            // the left side several.
            nb5TrClickAdapter.setIsSingleClick(!isLeft, position,order);
        }
    }

    @Override
    protected void onCreate() {
        recyclerView = findViewById(R.id.recyclerView);
        comfirmTv = findViewById(R.id.comfirm_tv);
        // titleTv must be found before getNb5ClickSettingData runs below, because that method sets
        // the title text.
        titleTv = findViewById(R.id.title_tv);
        TextView contentTv = findViewById(R.id.content_tv);
        Log.d(TAG, "lrvalue:"+lrvalue);
        if(lrvalue==1||lrvalue==3){
            contentTv.setText(mContext.getString(R.string.trclick_nb3_left_content));
        }else {
            contentTv.setText(mContext.getString(R.string.trclick_nb5_right_content));
        }

        // Options are laid out in one horizontal row, which is why drag flags further down are
        // only LEFT and RIGHT.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 10dp on both sides, so neighbours sit 20dp apart;
                // chooseDropTarget subtracts the same 10dp margin.
                outRect.left = DensityUtil.dpToPx(mContext, 10);
                outRect.right = DensityUtil.dpToPx(mContext, 10);

            }
        });

        // The flag is true only for lrvalues 2 and 4, the right-side sets.
        nb5TrClickAdapter = new NB5TrClickAdapter(mContext, getNb5ClickSettingData(),
                lrvalue==2||lrvalue==4);
        recyclerView.setAdapter(nb5TrClickAdapter);
        // Must run after the adapter exists, since dragHandler hands its ItemTouchHelper to
        // nb5TrClickAdapter.
        dragHandler();

        nb5TrClickAdapter.setOnItemClickListener(new NB5TrClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the right-side confirm reads this; the left side reads selection flags from
                // the adapter's list instead.
                setPosition = position;
            }
        });

        comfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byte[] commandByte;
                // Left side reads the adapter's list in its current, possibly reordered, order, so
                // list position rather than option identity decides each bit.
                if(isLeft){
                    List<NB5OrderBean> list=nb5TrClickAdapter.getOrderBeanList();
                    // each selected item sets one bit, counted from the end of the list
                    int selectedCount=0;
                    for(int i=0;i<list.size();i++){
                        if(list.get(i).isSelected()){
                            // For lrvalue 1 with four items, positions 0,1,2,3 give bit indices
                            // 3,2,1,0; for lrvalue 3 with three items, positions 0,1,2 give 2,1,0.
                            int index = Math.abs(i - 3);
                            if(lrvalue==3){
                                index = Math.abs(i - 2);
                            }
                            resultByte = MyUtils.setSpecifiedBitTo1(resultByte, index);
                            selectedCount +=1;
                            Log.d(TAG, "resultByte:"+resultByte+",I:"+i+",sIndex:"+selectedCount);
                        }
                    }
                    Log.d(TAG, "resultByte:"+resultByte+",sIndex:"+selectedCount);
                    // Fewer than 2 or more than 3 selections are rejected: a toast shows and the
                    // return keeps the popup open with nothing sent.
                    if(selectedCount<2||selectedCount>3){
                        resultByte=0;
                        Toast.makeText(mContext,mContext.getString(R.string.tap_multiselect_tip),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.d(TAG, "resultByte:"+MyUtils.byteToBit(resultByte)+",lrvalue:"+lrvalue);
                    commandByte = CommandData.getInstance().setDblclickForByte(lrvalue, resultByte);
                }else {
                    // Right side sends the 1-based position; for example the third item, position
                    // 2, is sent as 3.
                    commandByte = CommandData.getInstance().setDblclick(lrvalue, setPosition + 1);
                }

                sendData2Serivce(commandByte);

                // Reached only after a command has been queued; a rejected left selection returned
                // earlier without dismissing.
                dismiss();
            }
        });
    }

    // each order occupies two bits of resultByte, starting at order*2
    private void setBit(int tapOrderType,int order){
        // Example: order 2 gives bit indices 4 and 5; type 1 sets 4 and clears 5, type 10 clears 4
        // and sets 5, type 11 sets both.
        int index=order*2;
        // Any type other than 1, 10 or 11 leaves resultByte unchanged; these are the same order
        // values given to the NB5OrderBean entries.
        switch (tapOrderType){
            case 1:
                resultByte = MyUtils.setSpecifiedBitTo1(resultByte, index);
                resultByte = MyUtils.setSpecifiedBitTo0(resultByte, ++index);
                break;
            case 11:
                resultByte = MyUtils.setSpecifiedBitTo1(resultByte, index);
                resultByte = MyUtils.setSpecifiedBitTo1(resultByte, ++index);
                break;
            case 10:
                resultByte = MyUtils.setSpecifiedBitTo0(resultByte, index);
                resultByte = MyUtils.setSpecifiedBitTo1(resultByte, ++index);
                break;

        }

    }


    /**
     * Commands are not sent here directly; they are put into the proxy's queue.
     */
    public void sendData2Serivce(byte[] data) {
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(data);
    }


    /**
     * Builds a fresh list on each call and sets titleTv as a side effect, so it needs onCreate's
     * view lookups first.
     */
    private List<NB5OrderBean> getNb5ClickSettingData() {
        List<NB5OrderBean> nb5OrderBeans= new ArrayList<>();

        switch (lrvalue){
            // Left set of four: the string array is read from index 3 down to 0, so list order is
            // the reverse of the array.
            case 1://dblclickNB3LeftDouble
                List<String> dblclickNB3LeftDoubleList = Arrays.asList(getResources().getStringArray(R.array.dblclick_nb3_left_double));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB3LeftDoubleList.get(3), R.mipmap.noise_cancel_n_wgt_g,R.mipmap.noise_cancel_s_wgt_g, 1, true));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB3LeftDoubleList.get(2), R.mipmap.mild_denoise_n_nf, R.mipmap.mild_denoise_s_nf, 10, true));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB3LeftDoubleList.get(1), R.mipmap.ambient_n, R.mipmap.ambient_s, 10, true));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB3LeftDoubleList.get(0), R.mipmap.noise_cancel_close_n, R.mipmap.noise_cancel_close_s, 11, false));
                titleTv.setText(mContext.getString(R.string.trclick_nb5_left_title_double));
                break;
            // Cases 2 and 4 build the same four options from the same array and differ only in
            // title text.
            case 2://dblclickNB5RightDouble
                List<String> dblclickNB5RightDoubleList = Arrays.asList(getResources().getStringArray(R.array.dblclick_nb5_right));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5RightDoubleList.get(0), R.mipmap.pause_or_play_n, R.mipmap.pause_or_play_s, 1, true));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5RightDoubleList.get(1), R.mipmap.last_song_n, R.mipmap.last_song_s, 1, false));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5RightDoubleList.get(2), R.mipmap.next_song_n, R.mipmap.next_song_s, 10, false));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5RightDoubleList.get(3), R.mipmap.voice_helper_n, R.mipmap.voice_helper_s, 11, false));
                titleTv.setText(mContext.getString(R.string.trclick_nb5_right_title_double));
                break;
            // Left set of three, read in array order; its bit mapping on confirm uses |i - 2| to
            // match the shorter list.
            case 3://dblclickNB5Left
                List<String> dblclickNB5LeftList = Arrays.asList(getResources().getStringArray(R.array.dblclick_nb5_left));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5LeftList.get(0), R.mipmap.game_mode_off_wgt_g,R.mipmap.game_mode_on_wgt_g, 1, true));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5LeftList.get(1), R.mipmap.music_prm_sound_n, R.mipmap.music_prm_sound_s, 10, true));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5LeftList.get(2), R.mipmap.standard_mode_c_n, R.mipmap.standard_mode_c_s, 11, true));
                titleTv.setText(mContext.getString(R.string.trclick_nb5_left_title));
                break;
            case 4://dblclickNB5Right
                List<String> dblclickNB5RightList = Arrays.asList(getResources().getStringArray(R.array.dblclick_nb5_right));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5RightList.get(0), R.mipmap.pause_or_play_n, R.mipmap.pause_or_play_s, 1, true));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5RightList.get(1), R.mipmap.last_song_n, R.mipmap.last_song_s, 1, false));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5RightList.get(2), R.mipmap.next_song_n, R.mipmap.next_song_s, 10, false));
                nb5OrderBeans.add(new NB5OrderBean(dblclickNB5RightList.get(3), R.mipmap.voice_helper_n, R.mipmap.voice_helper_s, 11, false));
                titleTv.setText(mContext.getString(R.string.trclick_nb5_right_title));
                break;

        }
        return nb5OrderBeans;
    }

    /**
     * Drag reordering exists only on the left side; right popups attach no ItemTouchHelper at all.
     */
    private void dragHandler(){
        if(!isLeft){
            return;
        }
        mItemTouchHelper=new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Moves the item by swapping neighbours one step at a time, so the others keep
                // their order; from 0 to 2, [A,B,C] becomes [B,C,A].
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(nb5TrClickAdapter.getOrderBeanList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(nb5TrClickAdapter.getOrderBeanList(), i, i - 1);
                    }
                }
                nb5TrClickAdapter.notifyItemMoved(fromPosition, toPosition);
                // Both holders are rebound right after the move so their shown content matches
                // their new positions.
                nb5TrClickAdapter.onBindViewHolder((NB5TrClickAdapter.TrClickViewHolder) viewHolder,toPosition);
                nb5TrClickAdapter.onBindViewHolder((NB5TrClickAdapter.TrClickViewHolder) target,fromPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Log.d(TAG, "onSwiped:"+direction);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }
            @Override
            public RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder selected, List<RecyclerView.ViewHolder> dropTargets, int curX, int curY) {
                // margin is the same 10dp as each side of the item decoration.
                int margin=DensityUtil.dip2px(mContext,10.0f);
                // right is the dragged item's current right edge pulled in by the margin, and
                // disstacne is how far it has moved from its laid-out left edge: positive means
                // dragging right, negative left, and 0 picks no target.
                int right=curX+selected.itemView.getWidth()-margin;
                int disstacne=curX-selected.itemView.getLeft();
                int winnerScore = -1;
                int targetsSize = dropTargets.size();
                RecyclerView.ViewHolder winner = null;
                Log.i(TAG, "chooseDropTarget---> curX:" + curX+",selectedItemRight:"+selected.itemView.getRight()+",dx:"+disstacne
                        +",targetsSize:"+targetsSize+",selectedItemWidth:"+selected.itemView.getWidth()+",margin:"+margin);
                for(int i=0;i<targetsSize;i++){
                    RecyclerView.ViewHolder target=dropTargets.get(i);
                    if(disstacne>0) {
                        int targetRight = target.itemView.getLeft() - right;
                        int targetLeft = target.itemView.getRight() - right;
                        Log.i(TAG, "selectedItemRight:" + selected.itemView.getRight() + ",targetItemRight:" + target.itemView.getRight()+",targetItemLeft:"+target.itemView.getLeft()+  ",right:" + right
                                + ",diff:" + targetRight+",diffR:"+targetLeft+",curX:"+curX);
                        // Right drag: the target qualifies when its span contains right and it
                        // lies right of the dragged item; the score is how deep right reaches into
                        // it. Example: width 100, margin 30, curX 150 gives right 220; a target
                        // spanning 140..240 scores 80.
                        if (targetRight < 0&& targetLeft>0&&target.itemView.getRight()>selected.itemView.getRight()) {
                            int score=Math.abs(targetRight);
                            if (score > winnerScore) {
                                Log.d(TAG, "Right ---- score:" + score+",winnerScore:"+winnerScore+",diff:"+targetRight);
                                isDragSuccess=true;
                                winnerScore = score;
                                winner = target;
                            }
                        }
                    }
                    if(disstacne<0){
                        // The terms cancel: right - curX equals width - margin, so this is always
                        // 0. Every target left of the dragged item then qualifies with score 0,
                        // and the first one in dropTargets wins because later ties fail the strict
                        // comparison.
                        int targetRight = right-curX+margin-selected.itemView.getWidth();
                        Log.i(TAG, "selectedItemLeft:" + selected.itemView.getLeft() + ",targetItemLeft:" + target.itemView.getLeft()+",diff:"+targetRight
                                +",targetItemRight:"+target.itemView.getRight()+",right:"+right+",curX:"+curX);
                        if (targetRight <=0&&target.itemView.getLeft()<selected.itemView.getLeft()) {
                            int score=Math.abs(targetRight);
                            if (score > winnerScore) {
                                Log.d(TAG, "Left ---- score:" + score+",winnerScore:"+winnerScore+",diff:"+targetRight);
                                isDragSuccess=true;
                                winnerScore = score;
                                winner = target;
                            }
                        }
                    }
                }
                // A null result tells ItemTouchHelper to make no move, so onMove is not called.
                return winner;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // With long press off, ItemTouchHelper drags only when startDrag is called on this
                // helper, which is handed to the adapter below.
                return false;
            }
            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
            @Override
            public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
                // A move of a tenth of the item's size is enough before drop targets are checked.
                return 0.1f;
            }
        });


        mItemTouchHelper.attachToRecyclerView(recyclerView);
        nb5TrClickAdapter.setItemTouchHelper(mItemTouchHelper);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_nb5_tr_click;
    }


}
