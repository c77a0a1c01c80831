package com.alnedex.network.http;

public interface AlnedexOaidCallBack {
    //Callback processing after oaid is updated
    void onOaid(String oaid);
}
