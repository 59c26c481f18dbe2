package app.viewmodel;

import app.util.ToastUtils;

import cf.z_2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import df.p_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.live.model.DynamicEvent;
import app.live.model.FeedPost;
import app.live.model.Topic;
import jx.lv.gt.R;

import mf.l_2;

import nf.o_2;

final class DeleteMomentEventFunction extends o_2 implements l_2 {
    final FeedPost dynamic;

    DeleteMomentEventFunction(FeedPost dynamic) {
        super(1);
        this.dynamic = dynamic;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return z_2.a;
    }

    public final void invoke(String value) {
        Observable observable = LiveEventBus.get(DynamicEvent.class);
        DynamicEvent.Companion companion = DynamicEvent.Companion;
        int id = dynamic.getId();
        List<Topic> topics = dynamic.getTopics();
        Set topicNames;
        if (topics != null) {
            Iterable<Topic> iterable = topics;
            Collection collection = new ArrayList<>(p_2.p(iterable, 10));
            for (Topic topic : iterable) {
                collection.add(topic.getTopic());
            }
            topicNames = p_2.p0(collection);
        } else {
            topicNames = null;
        }
        observable.post(companion.delete(id, topicNames));
        ToastUtils.show(R.string.ie);
    }
}
