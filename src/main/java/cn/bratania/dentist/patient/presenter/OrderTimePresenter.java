/*
 * Builds and posts the query for one patient's scheduled slots, sorted by date and then time,
 * filtered by date and uid, and limited to seven fields. The reply is parsed as an ArrayList of
 * OrderTime and grouped by OrderTimeGroupCallback before it reaches the view.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.constant.ModelName;
import cn.bratania.dentist.patient.network.NetThorQuery;
import cn.bratania.dentist.patient.network.base.ConditionFunc;
import cn.bratania.dentist.patient.network.base.ConditionPair;
import cn.bratania.dentist.patient.network.base.NetThor;
import cn.bratania.dentist.patient.network.base.OptionOrderby;
import cn.bratania.dentist.patient.network.base.QueryRequest;
import cn.bratania.dentist.patient.utils.DateUtils;

/**
 * 预约时间组Presenter
 *
 */
public final class OrderTimePresenter {

    cn.bratania.dentist.patient.view.OrderDateListener view;

    public OrderTimePresenter(cn.bratania.dentist.patient.view.OrderDateListener view) {
        this.view = view;
    }

    /**
     * 加载预约时间组
     */
    public final void loadOrderTimes(Long uid) {
        final QueryRequest request = new QueryRequest();
        final OptionOrderby orderby = new OptionOrderby();
        // bookDate is added before bookTime, and the grouping callback keeps dates in the order
        // they arrive, so this sort decides the order of the groups.
        orderby.addOption("bookDate", false);
        orderby.addOption("bookTime", false);
        request.setOptionOrderby(orderby);
        //查询大于今天日期的
        String today = DateUtils.getTodayDate();
        request.addCondition(new ConditionPair(ConditionFunc.GT, "bookDate", today));
        //该患者的预约
        request.addCondition(new ConditionPair(ConditionFunc.EQ,"uid", uid));
        //返回的field
        String[] fields = new String[7];
        // The array size must match the number of slots filled below, so adding a field means
        // growing it from 7.
        fields[0] = "offset";
        //日程id
        fields[1] = "scheduleId";
        //日期
        fields[2] = "bookDate";
        //时间
        fields[3] = "bookTime";
        fields[4] = "clinicId";
        //诊所
        fields[5] = "clinic_clinicId";
        //诊所名称
        fields[6] = "clinic_name";
        request.setFields(fields);

        final NetThorQuery query = new NetThorQuery();
        query.setRequest(request);
        query.setCacheTime(5000L);
        query.setLoadMode(NetThor.LoadMode.LOAD_CACHE_ELSE_NETWORK);
        // Without this type, the grouping callback's cast to ArrayList<OrderTime> would not hold.
        query.setCallbackType(new OrderTimeListTypeToken(this).getType());
        query.post(String.format("https://data.dentist-app.example/%s/%s", ModelName.schedule, "getByPatient"),
                new OrderTimeGroupCallback(this));
    }
}
