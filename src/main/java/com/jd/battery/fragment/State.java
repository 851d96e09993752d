/*
 * Lists the four display states of the battery fragment. toString renders each state's label as
 * State{name='...'}.
 */
package com.jd.battery.fragment;

enum State {
    UNCONNECTED("未连接"), CONNECTED("已连接上"), CONNECTED_CHARGING("充电中"), CONNECTED_NOT_CHARGING(
            "未充电");
    private String name;

    State(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        final StringBuffer sb = new StringBuffer("State{");
        sb.append("name='").append(name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
