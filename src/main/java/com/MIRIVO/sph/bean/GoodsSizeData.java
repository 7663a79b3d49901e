/*
 * Mirrors the size chart answer in nested classes. It holds a country list and a chart list paired
 * with it by index. Each chart has a header row and size rows, and each row has an id and values.
 */
package com.MIRIVO.sph.bean;

import java.util.List;

/**
 * The data of shop/app/cateSizeChart: the countries and, in the same order, one size chart each.
 */
public class GoodsSizeData {

    private List<Country> sizeCountry;
    private List<SizeChart> sizeChart;

    public List<Country> getSizeCountry() {
        return sizeCountry;
    }

    public List<SizeChart> getSizeChart() {
        return sizeChart;
    }

    /**
     * A static nested class, so instances need no GoodsSizeData.
     */
    public static class Country {
        private String countryId;
        private String countryName;

        public String getCountryId() {
            return countryId;
        }

        public String getCountryName() {
            return countryName;
        }
    }

    public static class SizeChart {
        private List<String> sizeHead;
        private List<SizeContent> sizeContents;

        public List<String> getSizeHead() {
            return sizeHead;
        }

        public List<SizeContent> getSizeContents() {
            return sizeContents;
        }

        public static class SizeContent {
            private String sizeId;
            /**
             * The values are kept as strings in list order, with no length check against sizeHead.
             */
            private List<String> sizeVal;

            public String getSizeId() {
                return sizeId;
            }

            public List<String> getSizeVal() {
                return sizeVal;
            }
        }
    }
}
