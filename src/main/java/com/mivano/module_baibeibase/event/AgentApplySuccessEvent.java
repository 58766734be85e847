package com.mivano.module_baibeibase.event;

/**
 * EventBus event: the agent application was sent.
 */
public class AgentApplySuccessEvent {
    /**
     * Both are public fields set once by the constructor.
     */
    public String agentState;
    public String agentCode;

    public AgentApplySuccessEvent(String agentState, String agentCode) {
        this.agentState = agentState;
        this.agentCode = agentCode;
    }
}
