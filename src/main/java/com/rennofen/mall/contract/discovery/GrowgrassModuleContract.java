package com.rennofen.mall.contract.discovery;

/**
 * Contract of the older growgrass module page: the knowledge module's loading (by theme or by
 * member, 20 a page) and its banner plus staggered-grid sections, plus a follow refresh.
 */
public class GrowgrassModuleContract {

    public interface View extends KnowledgeMoudleContract.View {
        /**
         * Called with the member id whose follow state changed, so every item by that member can
         * be flipped in place.
         */
        void updateAdapter(int memberId);
    }

    public static class Presenter extends KnowledgeMoudleContract.Presenter {
    }
}
