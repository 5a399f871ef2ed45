package com.example.harper_zhang.investrentapplication.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.harper_zhang.investrentapplication.model.bean.CodeBean;
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginPhoneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.impls.LoginModel;
import com.example.harper_zhang.investrentapplication.model.impls.MemInfoModel;
import com.example.harper_zhang.investrentapplication.model.impls.MyOrderModel;
import com.example.harper_zhang.investrentapplication.model.impls.OrderModel;
import com.example.harper_zhang.investrentapplication.model.impls.PayModel;
import com.example.harper_zhang.investrentapplication.model.impls.RegisterMemModel;
import com.example.harper_zhang.investrentapplication.model.impls.ShopModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * The app's models against the stand-in server (stubs/server), as the presenters call them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    private Object result;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** Runs one model call and waits for its listener (callbacks arrive on the main looper). */
    private Object call(Consumer<CallBackListener> request) throws InterruptedException {
        result = null;
        request.accept(new CallBackListener() {
            @Override
            public void onSuccess(Object data) {
                result = data;
            }

            @Override
            public void loginFailed(String msg) {
                result = "failed: " + msg;
            }
        });
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    private String login(String phone, String password) throws InterruptedException {
        LoginRequest request = new LoginRequest();
        request.setContactorPhone(phone);
        request.setPassword(password);
        Object data = call(l -> new LoginModel().login(request, l));
        return data instanceof LoginResponse.DataBean ? ((LoginResponse.DataBean) data).getToken() : (String) data;
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLogsIn() throws Exception {
        assertEquals("failed: 账号或密码错误。", login("13800000001", "wrong"));
        assertTrue(login("13800000001", "Haitian123").length() > 10);
    }

    @Test
    public void phoneCodeLoginAndAStaleTokenRenewed() throws Exception {
        assertEquals("验证码已发送。", call(l -> new RegisterMemModel().getPhoneCode(new CodeBean("13800000002"), l)));
        assertTrue(String.valueOf(call(l -> new LoginModel().loginPhone(new LoginPhoneRequest("13800000002", "000000x"), l))).startsWith("failed"));
        Object data = call(l -> new LoginModel().loginPhone(new LoginPhoneRequest("13800000002", StubServer.lastCode("13800000002")), l));
        LoginResponse.DataBean tokens = (LoginResponse.DataBean) data;

        Context context = RuntimeEnvironment.getApplication();
        SpUtils.setString(context, "refresh_token", tokens.getRefreshToken());
        Object profile = call(l -> new MemInfoModel().getMemInfo("stale-token", l));
        assertEquals("蓝山", ((MemInfoResponse.DataBean) profile).getNickName());
        assertTrue(!SpUtils.getString(context, "token", "").equals(tokens.getToken()));
    }

    @Test
    public void aCollectedShopShowsInTheList() throws Exception {
        String token = login("13800000001", "Haitian123");
        DoColResponse.DataBean done = (DoColResponse.DataBean) call(l ->
                new ShopModel().doCollect(token, new DoCollectRequest(Arrays.asList("s91")), l));

        MyCollectionListResponse.RecordsBean page = (MyCollectionListResponse.RecordsBean) call(l ->
                new ShopModel().getMyCollection(token, new MyCollectionListRequest(1, 100), l));
        assertTrue(page.getRecords().stream().anyMatch(r ->
                r.getTargetid().equals("s91") && r.getId().equals(done.getOkCollectionIDs())));
        assertTrue(page.getExtRefData().toString().contains("9-101"));
    }

    @Test
    public void aCancelledOrderShowsCancelledAndItsPaymentStaysUnpaid() throws Exception {
        String token = login("13800000001", "Haitian123");
        OrderBean order = new OrderBean();
        order.setConfirmCode("434020");
        order.setRentMonthCount(24);
        order.setShopIDs(Arrays.asList("s43"));
        order.setBrandids(Collections.singletonList("b7"));
        assertEquals("failed: brands:b7", call(l -> new OrderModel().createOrder(token, order, l)));
        order.setBrandids(Collections.emptyList());
        String orderId = ((OrderBean) call(l -> new OrderModel().createOrder(token, order, l))).getPayPassword();

        assertEquals("充值失败！", ((String) call(l -> new PayModel().checkAliOrder(
                "https://pay.example/nspay/api/alipay", "resultStatus=9000", token, l))).substring(8));

        assertEquals("订单已取消。", call(l -> new MyOrderModel().cancelOrder(token, new OrderCancelRequest(orderId, "test"), l)));
        OrderListResponse.DataBean list = (OrderListResponse.DataBean) call(l ->
                new MyOrderModel().getOrderList(token, new MyCollectionListRequest(1, 10), l));
        OrderListResponse.DataBean.RecordsBean.OrderBean mine = list.getRecords().stream()
                .map(OrderListResponse.DataBean.RecordsBean::getOrder).filter(o -> o.getId().equals(orderId)).findFirst().get();
        assertEquals(5, mine.getOrderState());
        assertEquals(10, list.getSize());
    }
}
